// Stand-in for MPAndroidChart's Legend (MPAndroidChart is not served): the data set's label and colour.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
