package app.time;

// A time mark that can be compared with other marks of the same source.
public interface ComparableMark extends TimeMark, Comparable<ComparableMark> {
}
