/*
 * Plain holder for one cache row of fifteen strings, with no logic or checks; callers read the
 * fields directly.
 */
package app.dam.data;

/**
 * One cached row. The fifteen fields are set only by the constructor, in the order of its arguments,
 * which is the order of columns 1 to 15 of the cache table.
 */
public class DamRecord {

    /**
     * The fields are public and not final, so any code holding a DamRecord can overwrite them
     * after construction.
     */
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    public String seventh;
    public String eighth;
    public String ninth;
    public String tenth;
    public String eleventh;
    public String twelfth;
    public String thirteenth;
    public String fourteenth;
    public String fifteenth;

    /**
     * Stores each argument as given, null included; because all fifteen parameters are Strings,
     * swapping two arguments compiles fine and silently shifts the columns.
     */
    public DamRecord(String first, String second, String third, String fourth, String fifth,
                     String sixth, String seventh, String eighth, String ninth, String tenth,
                     String eleventh, String twelfth, String thirteenth, String fourteenth,
                     String fifteenth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
        this.fifteenth = fifteenth;
    }
}
