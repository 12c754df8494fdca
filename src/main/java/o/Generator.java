package o;

/** What GeneratorSettings holds as its generator. It declares no members. */
public interface Generator {
}
