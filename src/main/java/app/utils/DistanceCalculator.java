package app.utils;

import alarm.model.Position;

public final class DistanceCalculator {

    public float distance = 0f;

    public DistanceCalculator(Position model) {
        // Example: a stride of 100 gives 40, then 0.0004.
        float strideIn = model.getStepLength();
        distance += (float) (strideIn / 100000.0);

    }

}
