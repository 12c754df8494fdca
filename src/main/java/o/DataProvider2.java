package o;

public interface DataProvider2 {
    java.lang.Object getData();
}
