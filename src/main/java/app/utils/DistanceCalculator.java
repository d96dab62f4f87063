package app.utils;

import alarm.model.Position;

public final class DistanceCalculator {

    public float distance = 0f;

    public DistanceCalculator(Position model) {
        // Example: a stride of 100 gives 40, then 0.0004.
        float strideIn = (float) (model.tileY * 0.4);
        distance += (float) (strideIn / 100000.0);

    }

}
