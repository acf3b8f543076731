// Small working replacement for AutoSize (not served here): the secondary units a layout may be written in.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
