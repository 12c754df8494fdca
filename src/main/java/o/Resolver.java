package o;

public interface Resolver<T>{}
