package app.utils;

import alarm.model.Position;

public final class DistanceCalculator {

    public float distance = 0f;

    public DistanceCalculator(Position model) {
        // Kilometres per step: a step length of 70 cm gives 0.0007.
        float stepLength = model.getStepLength();
        distance += (float) (stepLength / 100000.0);

    }

}
