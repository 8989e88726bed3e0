/*
 * Drives the calculator screen under Robolectric as a user would: it types into fields, clicks
 * controls found by their visible text, and advances the main looper's virtual clock so delayed
 * work runs. Each test launches a fresh calculator through start. It then inspects the intents the
 * calculator starts and, where needed, builds the target screen from that intent to check what it
 * shows. The helpers share no state. The order that matters is click, then idle, then read the
 * started intent, because results and visibility changes only appear once their delays have passed
 * on the paused looper.
 */
package com.dranetix.wireandcabletrunksizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    /**
     * Resolving the package's launch intent and asserting it names MainActivity2 makes every test
     * also check that this screen is the launcher entry; setup() takes the activity through
     * create, start and resume before any view is touched.
     */
    private static MainActivity2 start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity2.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity2.class, launch).setup().get();
    }

    /** Clicks the one visible control that shows this text, as a user would. */
    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches contained text case-insensitively, so this check fails both
        // when a label is absent and when another visible view also contains it; each label passed
        // in must be unique on screen.
        assertEquals(text, 1, found.size());
        assertTrue(found.get(0).performClick());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward, running every posted or delayed task that
        // falls due within the span; delayed work never runs until a test calls this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertBackFinishes(Class<? extends Activity> screen, Intent intent) {
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        click(opened, "Back");
        // idle(0) drains tasks already queued on the main thread without moving the clock, so any
        // finish the click posts has taken effect before the check.
        idle(0);
        assertTrue(opened.isFinishing());
    }

    /** Presses Calculate and returns what the calculator starts once its delay has passed. */
    private static ShadowActivity.IntentForResult calculate(MainActivity2 activity) {
        assertTrue(activity.findViewById(R.id.calculateButton2).performClick());
        // The 5000 ms matches the delay pinned down by calculateShowsEveryRowTheTotalAndTheTrunk:
        // nothing is started at 4900 ms, and the result screen is started by 5000 ms.
        idle(5000);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void launcherOpensCalculatorWithFiveWireRows() {
        MainActivity2 activity = start();
        for (int id : new int[]{R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4, R.id.spinner5}) {
            Spinner spinner = activity.findViewById(id);
            // Each of the five wire rows offers twelve sizes; the last, at index 11, is the size
            // used to overflow the largest trunk further down.
            assertEquals(12, spinner.getCount());
            assertEquals("70 sqmm", spinner.getItemAtPosition(11));
        }
        assertEquals(View.GONE, activity.findViewById(R.id.cablesTable).getVisibility());
    }

    @Test
    public void calculateShowsEveryRowTheTotalAndTheTrunk() {
        MainActivity2 activity = start();
        ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(3);
        // Size index 3 appears as "2.5 sqmm" on the result screen, and ten of them give a capacity
        // of 126.0, which is 12.6 per wire.
        type(activity, R.id.editQty1, "10");
        click(activity, "Others");
        type(activity, R.id.Dia_1, "10");
        type(activity, R.id.cableQty1, "2");

        assertTrue(activity.findViewById(R.id.calculateButton2).performClick());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
        idle(4900);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(100);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(ResultScreen.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
        // Index carries the five wire-size positions; Quantities carries the five wire counts
        // followed by the five cable counts, with unused rows sent as 0.
        assertEquals(Arrays.asList(3, 0, 0, 0, 0), started.intent.getSerializableExtra("Index"));
        assertEquals(Arrays.asList(10, 0, 0, 0, 0, 2, 0, 0, 0, 0), started.intent.getSerializableExtra("Quantities"));

        ResultScreen result = Robolectric.buildActivity(ResultScreen.class, started.intent).setup().get();
        assertEquals("2.5 sqmm", text(result, R.id.wire1));
        assertEquals("Nill", text(result, R.id.wire2));
        assertEquals("10", text(result, R.id.Qty1));
        assertEquals("126.0", text(result, R.id.Cap1));
        assertEquals("10.0 mm", text(result, R.id.cableDia1));
        assertEquals("0.0 mm", text(result, R.id.cableDia2));
        assertEquals("2", text(result, R.id.Qty6));
        // Two 10 mm cables give 2 × π × 5² = 2 × 78.54 = 157.08, and the total below is 126.0 +
        // 157.08 = 283.08.
        assertEquals("157.08", text(result, R.id.Cap6));
        assertEquals("0.0", text(result, R.id.Cap10));
        assertEquals("283.08", text(result, R.id.total_capacity_factor));
        assertEquals("1037", text(result, R.id.trunk_capcity_factor));
        assertEquals("50mm x 50mm", text(result, R.id.resultMessage));

        ImageView image = result.findViewById(R.id.trunk_size_image);
        assertEquals(R.drawable.a50_50, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The trunk image is already set but hidden, and it only becomes visible once 2000 ms of
        // looper time have passed.
        assertEquals(View.GONE, image.getVisibility());
        idle(2000);
        assertEquals(View.VISIBLE, image.getVisibility());
        click(result, "Back");
        assertTrue(result.isFinishing());
    }

    @Test
    public void totalOnABandEdgeStaysInThatBandAndJustAboveMovesOn() {
        MainActivity2 activity = start();
        ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(1);
        type(activity, R.id.editQty1, "33");
        ((Spinner) activity.findViewById(R.id.spinner2)).setSelection(3);
        type(activity, R.id.editQty2, "24");
        Intent onEdge = calculate(activity).intent;
        // Thirty-three wires at index 1 plus twenty-four at index 3 total exactly 2091.0, and that
        // total still maps to trunk index 2, so a total equal to a band's edge stays in that band.
        assertEquals(2091.0, onEdge.getDoubleExtra("Total Capacity Factor", 0), 0);
        assertEquals(2, onEdge.getIntExtra("Trunk Index", -1));

        click(activity, "Others");
        type(activity, R.id.Dia_1, "1");
        type(activity, R.id.cableQty1, "1");
        // A single 1 mm cable adds π × 0.5² ≈ 0.785, enough to move the total into index 3. Dia_2
        // holds a lone ".", which the Cable Dia assertion shows is read as 0.0 instead of stopping
        // the calculation.
        type(activity, R.id.Dia_2, ".");
        Intent above = calculate(activity).intent;
        assertEquals(3, above.getIntExtra("Trunk Index", -1));
        assertEquals(Arrays.asList(1.0, 0.0, 0.0, 0.0, 0.0), above.getSerializableExtra("Cable Dia"));
        // The expected message for this band ends in a space, unlike "50mm x 50mm" above.
        assertEquals("75mm x 75mm ", text(Robolectric.buildActivity(ResultScreen.class, above).setup().get(),
                R.id.resultMessage));
    }

    @Test
    public void totalAboveTheLargestTrunkOpensTheExceedScreenAtOnce() {
        MainActivity2 activity = start();
        ((Spinner) activity.findViewById(R.id.spinner5)).setSelection(11);
        type(activity, R.id.editQty5, "200");
        assertTrue(activity.findViewById(R.id.calculateButton2).performClick());
        // Two hundred wires of the largest size overflow every trunk. The exceed screen is started
        // straight from the click, with request code 3 and no progress delay, and the 5000 ms idle
        // then confirms that no result screen follows it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, started.requestCode);
        assertEquals(ExceedClass.class.getName(), started.intent.getComponent().getClassName());
        idle(5000);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        assertBackFinishes(ExceedClass.class, started.intent);
    }

    @Test
    public void menuAndOthersToggleTheirPanels() {
        MainActivity2 activity = start();
        View menu = activity.findViewById(R.id.menuLayout);
        View cables = activity.findViewById(R.id.cablesTable);
        assertEquals(View.GONE, menu.getVisibility());
        click(activity, "Menu");
        assertEquals(View.VISIBLE, menu.getVisibility());
        // Opening the menu attaches an animation to the panel, while closing it hides the panel at
        // once.
        assertNotNull(menu.getAnimation());
        click(activity, "Menu");
        assertEquals(View.GONE, menu.getVisibility());

        click(activity, "Others");
        assertEquals(View.VISIBLE, cables.getVisibility());
        click(activity, "Others");
        idle(900);
        // Hiding the cable panel is delayed: it is still visible 900 ms after the second click and
        // gone by 1000 ms.
        assertEquals(View.VISIBLE, cables.getVisibility());
        idle(100);
        assertEquals(View.GONE, cables.getVisibility());
    }

    @Test
    public void aboutOpensItsScreenWhoseBackCloses() {
        MainActivity2 activity = start();
        click(activity, "Menu");
        click(activity, "About");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // About uses request code 2, beside 1 for the result screen and 3 for the exceed screen.
        assertEquals(2, started.requestCode);
        assertBackFinishes(About.class, started.intent);
    }

    @Test
    public void linksOpenTheirAddressesInABrowser() {
        MainActivity2 activity = start();
        click(activity, "Menu");
        String[][] links = {
                {"Amazon", "https://amzn.to/3o1QN9l"},
                {"Conduit sizer app", "https://play.google.com/store/apps/details?id=com.example.electricalconduitssizer"},
                {"Tutorial", "https://www.rm-electrical.com/wp-content/uploads/2018/08/Conduit-Trunking-Capacity-Chart-RM-Technical1.pdf"}};
        for (String[] link : links) {
            click(activity, link[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Each menu label opens its paired address through a browsable ACTION_VIEW intent.
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
            assertEquals(link[1], started.getDataString());
        }
    }

    @Test
    public void resetStartsAFreshCalculatorWithEmptyFields() {
        MainActivity2 activity = start();
        type(activity, R.id.editQty1, "10");
        click(activity, "Menu");
        click(activity, "Reset");
        // Reset starts a new calculator rather than clearing this one; building that new activity
        // shows its quantity field empty even though this one held "10".
        Intent started = shadowOf(activity).getNextStartedActivity();
        MainActivity2 fresh = Robolectric.buildActivity(MainActivity2.class, started).setup().get();
        assertEquals("", text(fresh, R.id.editQty1));
    }

    @Test
    public void exitFinishesAndEndsTheProcessWithStatusZero() {
        MainActivity2 activity = start();
        click(activity, "Menu");
        SecurityManager before = System.getSecurityManager();
        int[] status = {-1};
        // This manager permits every permission check, so the old manager can be restored later.
        // Only exit is intercepted: it records the status and throws, so System.exit cannot end
        // the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            click(activity, "Exit");
        } catch (IllegalStateException expected) {
            // android:onClick wraps the SecurityException that stopped System.exit
        } finally {
            // Restoring in finally keeps later tests on the previous manager even if the click
            // fails some other way.
            System.setSecurityManager(before);
        }
        // The status stays -1 unless System.exit was actually called.
        assertEquals(0, status[0]);
        assertTrue(activity.isFinishing());
    }
}
