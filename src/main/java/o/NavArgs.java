package o;

public interface NavArgs {
}
