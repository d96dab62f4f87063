/*
 * Starts the instructions screen and checks that its list holds nine topics and that the
 * RecyclerView adapter reports the same nine items.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.instruction;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionsActivityTest {

    @Test
    public void listsEveryTopic() {
        InstructionsActivity activity = Robolectric.buildActivity(InstructionsActivity.class).setup().get();
        assertEquals(9, activity.instructions.size());
        assertEquals(9, activity.recyclerView.getAdapter().getItemCount());
    }
}
