package lib.json.model;

/** A struct of the serialisation runtime that {@link RequestMapper} reads from JSON. */
public interface Model extends g.a.b.b_2 {
}
