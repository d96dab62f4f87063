/*
 * Builds a 2-D path through points at given times, with one segment per consecutive pair, and
 * evaluates position and slope at any time. Each segment is either a straight line or a quarter
 * ellipse traced at constant speed. Evaluation scans for the first segment ending at or after the
 * time. Arc segments need computeTrig to fill sinT and cosT before valueX, valueY or the slope
 * methods are read, so those calls must come in that order. Positions outside the range are
 * extrapolated along the boundary tangent, while slopes clamp the time into range.
 */
package math.curve;

import java.util.Arrays;

public final class PiecewiseCurve
extends Curve {
    /**
     * Held by reference. Segment i spans positions[i] to positions[i+1], so at least two times are
     * needed, because every evaluation reads segments[0].
     */
    public final double[] positions;
    public final CurveSegment[] segments;

    /**
     * modes needs one entry per segment, and points needs an (x, y) pair per time. Codes 1 and 2
     * choose the two arc orientations, 0 a straight line (segment mode 3), and 3 the opposite of
     * the last arc's orientation. Any other code repeats the previous segment's mode, or mode 1
     * for the first segment. Example: modes {1, 0, 3} gives segment modes 1, 3, 2, because the
     * line leaves lastArcMode at 1.
     */
    public PiecewiseCurve(int[] modes, double[] times, double[][] points) {
        this.positions = times;
        this.segments = new CurveSegment[this.positions.length - 1];
        int mode = 1;
        int lastArcMode = 1;
        int i = 0;
        while (true) {
            if (i >= this.segments.length) {
                return;
            }
            switch (modes[i]) {
                case 1: {
                    lastArcMode = 1;
                    mode = lastArcMode;
                    break;
                }
                case 2: {
                    lastArcMode = 2;
                    mode = lastArcMode;
                    break;
                }
                case 0: {
                    mode = 3;
                    break;
                }
                case 3: {
                    // flips the direction of the previous arc segment
                    if (lastArcMode == 1) {
                        lastArcMode = 2;
                    } else {
                        lastArcMode = 1;
                    }
                    mode = lastArcMode;
                    break;
                }
            }
            int next = i + 1;
            double[] startPoint = points[i];
            double[] endPoint = points[next];
            this.segments[i] = new CurveSegment(mode, this.positions[i], this.positions[next], startPoint[0], startPoint[1], endPoint[0], endPoint[1]);
            i = next;
        }
    }

    @Override
    public void getPos(double d, double[] out) {
        // Before the first segment, the start point is moved along the start tangent by the
        // negative time offset. For a line, baseX and baseY hold its velocity.
        if (d < this.segments[0].start) {
            double delta = d - this.segments[0].start;
            if (this.segments[0].linear) {
                out[0] = this.segments[0].xAt(this.segments[0].start) + delta * this.segments[0].baseX;
                out[1] = this.segments[0].yAt(this.segments[0].start) + delta * this.segments[0].baseY;
            } else {
                // computeTrig at start yields the start point in either direction, since a
                // reversed arc maps start to a full quarter turn.
                this.segments[0].computeTrig(this.segments[0].start);
                out[0] = this.segments[0].valueX() + delta * this.segments[0].slopeX();
                out[1] = this.segments[0].valueY() + delta * this.segments[0].slopeY();
            }
            return;
        }
        // Past the end, the end point is extended along the end tangent. For an arc, computeTrig
        // with d clamps to the same angle as endTime would.
        if (d > this.segments[this.segments.length - 1].end) {
            double endTime = this.segments[this.segments.length - 1].end;
            double delta = d - endTime;
            int n = this.segments.length - 1;
            if (this.segments[n].linear) {
                out[0] = this.segments[n].xAt(endTime) + delta * this.segments[n].baseX;
                out[1] = this.segments[n].yAt(endTime) + delta * this.segments[n].baseY;
            } else {
                this.segments[n].computeTrig(d);
                out[0] = this.segments[n].valueX() + delta * this.segments[n].slopeX();
                out[1] = this.segments[n].valueY() + delta * this.segments[n].slopeY();
            }
            return;
        }
        // A time exactly on a boundary goes to the earlier segment. Nothing is written if d is
        // NaN, since every comparison with NaN is false.
        int n = 0;
        while (n < this.segments.length) {
            if (d <= this.segments[n].end) {
                if (this.segments[n].linear) {
                    out[0] = this.segments[n].xAt(d);
                    out[1] = this.segments[n].yAt(d);
                    return;
                }
                this.segments[n].computeTrig(d);
                out[0] = this.segments[n].valueX();
                out[1] = this.segments[n].valueY();
                return;
            }
            ++n;
        }
    }

    @Override
    public void getPos(double d, float[] out) {
        if (d < this.segments[0].start) {
            double delta = d - this.segments[0].start;
            if (this.segments[0].linear) {
                out[0] = (float)(this.segments[0].xAt(this.segments[0].start) + delta * this.segments[0].baseX);
                out[1] = (float)(this.segments[0].yAt(this.segments[0].start) + delta * this.segments[0].baseY);
            } else {
                this.segments[0].computeTrig(this.segments[0].start);
                out[0] = (float)(this.segments[0].valueX() + delta * this.segments[0].slopeX());
                out[1] = (float)(this.segments[0].valueY() + delta * this.segments[0].slopeY());
            }
            return;
        }
        if (d > this.segments[this.segments.length - 1].end) {
            double endTime = this.segments[this.segments.length - 1].end;
            double delta = d - endTime;
            int n = this.segments.length - 1;
            if (this.segments[n].linear) {
                out[0] = (float)(this.segments[n].xAt(endTime) + delta * this.segments[n].baseX);
                out[1] = (float)(this.segments[n].yAt(endTime) + delta * this.segments[n].baseY);
            } else {
                // For an arc past the end, this float variant returns the end point itself with no
                // tangent offset, unlike the double[] variant.
                this.segments[n].computeTrig(d);
                out[0] = (float)this.segments[n].valueX();
                out[1] = (float)this.segments[n].valueY();
            }
            return;
        }
        int n = 0;
        while (n < this.segments.length) {
            if (d <= this.segments[n].end) {
                if (this.segments[n].linear) {
                    out[0] = (float)this.segments[n].xAt(d);
                    out[1] = (float)this.segments[n].yAt(d);
                    return;
                }
                this.segments[n].computeTrig(d);
                out[0] = (float)this.segments[n].valueX();
                out[1] = (float)this.segments[n].valueY();
                return;
            }
            ++n;
        }
    }

    @Override
    public double getPos(double d) {
        if (d < this.segments[0].start) {
            double delta = d - this.segments[0].start;
            if (this.segments[0].linear) {
                return this.segments[0].xAt(this.segments[0].start) + delta * this.segments[0].baseX;
            }
            this.segments[0].computeTrig(this.segments[0].start);
            return this.segments[0].valueX() + delta * this.segments[0].slopeX();
        }
        if (d > this.segments[this.segments.length - 1].end) {
            double endTime = this.segments[this.segments.length - 1].end;
            int last = this.segments.length - 1;
            if (this.segments[last].linear) {
                return this.segments[last].xAt(endTime) + (d - endTime) * this.segments[last].baseX;
            }
            this.segments[last].computeTrig(d);
            return this.segments[last].valueX() + (d - endTime) * this.segments[last].slopeX();
        }
        int n = 0;
        while (n < this.segments.length) {
            if (d <= this.segments[n].end) {
                if (this.segments[n].linear) {
                    return this.segments[n].xAt(d);
                }
                this.segments[n].computeTrig(d);
                return this.segments[n].valueX();
            }
            ++n;
        }
        // Reached only for a NaN time, since any other value is out of range or at or before some
        // segment's end.
        return Double.NaN;
    }

    @Override
    public void getSlope1(double d, double[] out) {
        // Slopes are not extrapolated. The time is clamped into range, so beyond either end the
        // boundary tangent is returned.
        d = d < this.segments[0].start ? this.segments[0].start : (d > this.segments[this.segments.length - 1].end ? this.segments[this.segments.length - 1].end : d);
        int n = 0;
        while (n < this.segments.length) {
            if (d <= this.segments[n].end) {
                if (this.segments[n].linear) {
                    out[0] = this.segments[n].baseX;
                    out[1] = this.segments[n].baseY;
                    return;
                }
                this.segments[n].computeTrig(d);
                out[0] = this.segments[n].slopeX();
                out[1] = this.segments[n].slopeY();
                return;
            }
            ++n;
        }
    }

    @Override
    public double getSlope1(double d) {
        if (d < this.segments[0].start) {
            d = this.segments[0].start;
        }
        if (d > this.segments[this.segments.length - 1].end) {
            d = this.segments[this.segments.length - 1].end;
        }
        int n = 0;
        while (n < this.segments.length) {
            if (d <= this.segments[n].end) {
                if (this.segments[n].linear) {
                    return this.segments[n].baseX;
                }
                this.segments[n].computeTrig(d);
                return this.segments[n].slopeX();
            }
            ++n;
        }
        return Double.NaN;
    }

    @Override
    public double[] getTimePoints() {
        // The array given to the constructor is returned itself, not a copy.
        return this.positions;
    }

    /**
     * One piece of the path. A line is interpolated with xAt and yAt. An arc is traced through
     * computeTrig followed by valueX/valueY or slopeX/slopeY. For an arc, baseX and baseY are the
     * ellipse centre; for a line they are its velocity.
     */
    public static final class CurveSegment {
        /**
         * Scratch table shared by all segments. Each arc construction overwrites it with
         * cumulative chord lengths at 1-degree steps and reads it only within that constructor.
         */
        public static final double[] arcLengths = new double[91];
        public double arcLength;
        // maps a normalised arc length to a normalised angle
        public double[] arcTable;
        public final double baseX;
        public final double baseY;
        public double cosT;
        public final double end;
        public double endX;
        public double endY;
        /**
         * Equal start and end times make this infinite.
         */
        public final double invSpan;
        public boolean linear;
        /**
         * Path length per unit time, the constant speed to which both slope methods scale their
         * result.
         */
        public final double normScale;
        /**
         * Set for mode 1. Such an arc is traced from a quarter turn back to angle 0 as time
         * advances.
         */
        public final boolean reversed;
        public double scaleX;
        public double scaleY;
        public double sinT;
        public final double start;
        public double startX;
        public double startY;

        /**
         * Mode 3 is a line, 1 a reversed arc and anything else a forward arc. An arc whose x or y
         * extent is under 0.001 falls back to a line, for example one moving from x 0 to x 0.0005.
         */
        public CurveSegment(int mode, double start, double end, double startX, double startY, double endX, double endY) {
            boolean reversed = false;
            this.linear = false;
            if (mode == 1) {
                reversed = true;
            }
            this.reversed = reversed;
            this.start = start;
            this.end = end;
            this.invSpan = 1.0 / (end - start);
            if (3 == mode) {
                this.linear = true;
            }
            double dx = endX - startX;
            double dy = endY - startY;
            if (!this.linear && !(Math.abs(dx) < 0.001) && !(Math.abs(dy) < 0.001)) {
                this.arcTable = new double[101];
                // A forward arc is centred at (startX, endY): angle 0 gives (startX, endY - dy),
                // which is the start point, and a quarter turn gives (endX, endY). A reversed arc
                // is centred at (endX, startY). Example: going from (0,0) to (10,5), a forward arc
                // leaves the start horizontally and a reversed arc leaves it vertically.
                this.scaleX = (reversed ? -1 : 1) * dx;
                this.scaleY = dy * (reversed ? 1 : -1);
                this.baseX = reversed ? endX : startX;
                this.baseY = reversed ? startY : endY;
                double negDy = startY - endY;
                double total = 0.0;
                double prevX = 0.0;
                double prevY = 0.0;
                // Samples the quarter ellipse with semi-axes |dx| and |dy| at 0 to 90 degrees and
                // sums chord lengths. arcLengths[i] then approximates the length up to i degrees,
                // and entry 0 stays 0.
                for (int i = 0; i < 91; i++) {
                    double angle = Math.toRadians(i * 90.0 / 90);
                    double x = Math.sin(angle) * dx;
                    double y = Math.cos(angle) * negDy;
                    if (i > 0) {
                        total += Math.hypot(x - prevX, y - prevY);
                        arcLengths[i] = total;
                    }
                    prevY = y;
                    prevX = x;
                }
                this.arcLength = total;
                // Normalising makes arcLengths[90] equal 1, so the table maps an angle fraction to
                // a length fraction.
                for (int i = 0; i < 91; i++) {
                    arcLengths[i] /= total;
                }
                // Inverts that mapping: arcTable[i] is the angle, as a fraction of 90 degrees, at
                // which i/100 of the length is reached.
                for (int i = 0; i < this.arcTable.length; i++) {
                    double t = (double) i / (this.arcTable.length - 1);
                    int index = Arrays.binarySearch(arcLengths, t);
                    if (index >= 0) {
                        this.arcTable[i] = (double) index / 90;
                    } else if (index == -1) {
                        this.arcTable[i] = 0.0;
                    } else {
                        // An insertion point p comes back as -p-1, so the bracketing samples are
                        // p-1 and p. Example: with arcLengths[44] = 0.49 and arcLengths[45] =
                        // 0.51, t = 0.5 returns -46, giving lower 44 and ((0.5-0.49)/0.02 + 44)/90
                        // = 44.5/90.
                        int insertion = -index;
                        int lower = insertion - 2;
                        double lowerLength = arcLengths[lower];
                        this.arcTable[i] = ((t - lowerLength) / (arcLengths[insertion - 1] - lowerLength) + lower) / 90;
                    }
                }
                this.normScale = this.arcLength * this.invSpan;
                return;
            }
            // Lines, and arcs too flat in one axis, keep their endpoints and use baseX and baseY
            // as a constant velocity per unit time.
            this.linear = true;
            this.startX = startX;
            this.endX = endX;
            this.startY = startY;
            this.endY = endY;
            this.normScale = (this.arcLength = Math.hypot(dy, dx)) * this.invSpan;
            this.baseX = dx / (end - start);
            this.baseY = dy / (end - start);
        }

        /**
         * Takes the ellipse tangent with respect to angle and rescales it to length normScale, so
         * arc speed is constant. A reversed arc runs with decreasing angle, hence the sign flip.
         * computeTrig must already have been called for the current time.
         */
        public final double slopeX() {
            double dx = this.scaleX * this.cosT;
            double dy = -this.scaleY * this.sinT;
            double scale = this.normScale / Math.hypot(dx, dy);
            if (this.reversed) {
                return -dx * scale;
            }
            return dx * scale;
        }

        public final double slopeY() {
            double dx = this.scaleX * this.cosT;
            double dy = -this.scaleY * this.sinT;
            double scale = this.normScale / Math.hypot(dx, dy);
            if (this.reversed) {
                return -dy * scale;
            }
            return dy * scale;
        }

        /**
         * Linear interpolation that also extrapolates outside start..end. It only applies to
         * lines, since startX and endX stay 0 for arcs.
         */
        public final double xAt(double d) {
            d = (d - this.start) * this.invSpan;
            return d * (this.endX - this.startX) + this.startX;
        }

        public final double yAt(double d) {
            d = (d - this.start) * this.invSpan;
            return d * (this.endY - this.startY) + this.startY;
        }

        /**
         * Gives the arc point at the angle stored by the last computeTrig call.
         */
        public final double valueX() {
            return this.scaleX * this.sinT + this.baseX;
        }

        public final double valueY() {
            return this.scaleY * this.cosT + this.baseY;
        }

        /**
         * Turns a time into an angle. t is the elapsed fraction of the span, measured from the end
         * for a reversed arc, clamped to 0..1. It is mapped through arcTable by linear
         * interpolation and scaled to 0..pi/2. Example: t = 0.255 gives scaled 25.5, halfway
         * between arcTable[25] and arcTable[26]. Because t < 1 in that branch, index + 1 never
         * exceeds 100.
         */
        public final void computeTrig(double d) {
            double t = (this.reversed ? this.end - d : d - this.start) * this.invSpan;
            if (t <= 0.0) {
                t = 0.0;
            } else if (t >= 1.0) {
                t = 1.0;
            } else {
                double scaled = t * (this.arcTable.length - 1);
                int index = (int) scaled;
                double low = this.arcTable[index];
                t = (this.arcTable[index + 1] - low) * (scaled - index) + low;
            }
            t *= Math.PI / 2;
            this.sinT = Math.sin(t);
            this.cosT = Math.cos(t);
        }
    }
}
