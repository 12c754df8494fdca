package o;

public interface DataProvider {
    java.lang.Object getData();
}
