/*
 * Defines curves sampled by time: position and first slope, either as a scalar or written into
 * caller-supplied arrays, plus the times the curve was built from. create picks the implementation
 * from a type code. A single time point always yields ConstantCurve, whatever the code. Otherwise
 * 0 yields SplineCurve, 2 yields ConstantCurve and any other code yields LinearCurve.
 */
package math.curve;

public abstract class Curve {

    public static Curve create(int type, double[] times, double[][] values) {
        int mode = type;
        if (times.length == 1) {
            mode = 2;
        }
        if (mode != 0) {
            if (mode != 2) {
                return new LinearCurve(times, values);
            }
            return new ConstantCurve(times[0], values[0]);
        }
        return new SplineCurve(times, values);
    }

    public abstract void getSlope1(double time, double[] out);

    public abstract double getSlope1(double time);

    public abstract double getPos(double time);

    public abstract void getPos(double time, float[] out);

    public abstract void getPos(double time, double[] out);

    public abstract double[] getTimePoints();

    /**
     * Gives the same values at every time, with zero slope. Every out array must be at least as
     * long as value.
     */
    public static final class ConstantCurve
    extends Curve {
        public final double time;
        public final double[] value;

        public ConstantCurve(double d, double[] values) {
            this.time = d;
            this.value = values;
        }

        @Override
        public double getPos(double d) {
            return this.value[0];
        }

        @Override
        public void getPos(double d, double[] out) {
            System.arraycopy(this.value, 0, out, 0, this.value.length);
        }

        @Override
        public void getPos(double d, float[] out) {
            // The time parameter is reused as the loop index, so the requested time plays no part
            // in the result.
            d = 0.0;
            while (true) {
                if (d >= this.value.length) {
                    return;
                }
                out[(int)d] = (float)this.value[(int)d];
                d += 1.0;
            }
        }

        @Override
        public double getSlope1(double d) {
            return 0.0;
        }

        @Override
        public void getSlope1(double d, double[] out) {
            d = 0.0;
            while (d < this.value.length) {
                out[(int)d] = 0.0;
                ++d;
            }
        }

        @Override
        public double[] getTimePoints() {
            return new double[]{this.time};
        }
    }
}
