/*
 * Displays the outcome of a trunk sizing calculation handed to this activity through its launching
 * Intent: five wire labels and diameters, ten quantities, ten capacity factors, a total factor and
 * a chosen trunk index. The lists fill fixed text views position by position. The trunk index
 * selects matching entries from three parallel arrays for the trunk's capacity, size label and
 * picture. The picture stays hidden and then slides in after two seconds.
 */
package com.dranetix.wireandcabletrunksizer;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ResultScreen extends AppCompatActivity {
    TextView wire1, wire2, wire3, wire4, wire5,
            cableDia1, cableDia2, cableDia3, cableDia4, cableDia5,
            Qty1, Qty2, Qty3, Qty4, Qty5, Qty6, Qty7, Qty8, Qty9, Qty10,
            Cap1, Cap2, Cap3, Cap4, Cap5, Cap6, Cap7, Cap8, Cap9, Cap10,
            totalFactor, trunkCapacityFactor, resultMessage;
    ImageView trunkSizeImage;
    /**
     * capacityFactor, trunkSizesText and trunkSizes are parallel 17-entry arrays read with the
     * same trunk index, so reordering or adding a size means changing all three together.
     * Capacities rise steadily from 1037 to 21766.
     */
    int capacityFactor[] = {1037, 1555, 2091, 2371, 3091, 3189, 4252, 4742, 6394, 7114, 9298, 9486, 9697, 12788, 14652, 19447, 21766};
    String[] trunkSizesText = {"50mm x 50mm", "75mm x 50mm", "100mm x 50mm ", "75mm x 75mm ", "150mm x 50mm ", "100mm x 75mm ", "100mm x 100mm ", "150mm x 75mm ", "150mm x 100mm", "225mm x 75mm ", "225mm x 100mm ", "300mm x 75mm ", "150mm x 150mm", "300mm x 100mm ", "225mm x 150mm ", "300mm x 150mm ", "225mm x 225mm "};
    int[] trunkSizes = {R.drawable.a50_50, R.drawable.b75_50, R.drawable.c100_50, R.drawable.c75_75, R.drawable.f150_50, R.drawable.d100_75, R.drawable.e100_100, R.drawable.g150_75, R.drawable.h150_100, R.drawable.j225_75, R.drawable.k225_100, R.drawable.n300_75, R.drawable.i150_150, R.drawable.o300_100, R.drawable.l225_150, R.drawable.p300_150, R.drawable.m225_225};
    /**
     * Wire indexes from the Intent select from this array, so each must be 0 to 11; index 0 yields
     * "Nill".
     */
    String wires[] = {"Nill", "Cat.6", "1.5 sqmm", "2.5 sqmm", "4 sqmm", "6 sqmm", "10 sqmm", "16 sqmm", "25 sqmm", "35 sqmm", "50 sqmm", "70 sqmm"};

    Animation slideLeftIn, slideLeftOut;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_result_screen);

        // Keeps at most two fraction digits, e.g. 1234.567 becomes "1234.57"; it does not cap the
        // integer digits.
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        // These unchecked casts assume the extras hold lists of the stated element types. The code
        // below reads at least 5 indexes, 5 diameters, 10 quantities and 10 factors, so shorter
        // lists throw IndexOutOfBoundsException.
        ArrayList<Integer> indexes = (ArrayList<Integer>) getIntent().getExtras().getSerializable("Index");
        ArrayList<Double> cableDias = (ArrayList<Double>) getIntent().getExtras().getSerializable("Cable Dia");
        ArrayList<Integer> quantities = (ArrayList<Integer>) getIntent().getExtras().getSerializable("Quantities");
        ArrayList<Double> capcityFactors = (ArrayList<Double>) getIntent().getExtras().getSerializable("Individual Capacity Factor");
        // A missing trunk index defaults to 0, the smallest trunk, and a missing total defaults to
        // 0.0.
        int trunkIndex = getIntent().getIntExtra("Trunk Index", 0);
        Double totalCapacityFactor = getIntent().getDoubleExtra("Total Capacity Factor", 0.0);

        wire1 = findViewById(R.id.wire1);
        wire2 = findViewById(R.id.wire2);
        wire3 = findViewById(R.id.wire3);
        wire4 = findViewById(R.id.wire4);
        wire5 = findViewById(R.id.wire5);
        cableDia1 = findViewById(R.id.cableDia1);
        cableDia2 = findViewById(R.id.cableDia2);
        cableDia3 = findViewById(R.id.cableDia3);
        cableDia4 = findViewById(R.id.cableDia4);
        cableDia5 = findViewById(R.id.cableDia5);
        Qty1 = findViewById(R.id.Qty1);
        Qty2 = findViewById(R.id.Qty2);
        Qty3 = findViewById(R.id.Qty3);
        Qty4 = findViewById(R.id.Qty4);
        Qty5 = findViewById(R.id.Qty5);
        Qty6 = findViewById(R.id.Qty6);
        Qty7 = findViewById(R.id.Qty7);
        Qty8 = findViewById(R.id.Qty8);
        Qty9 = findViewById(R.id.Qty9);
        Qty10 = findViewById(R.id.Qty10);
        Cap1 = findViewById(R.id.Cap1);
        Cap2 = findViewById(R.id.Cap2);
        Cap3 = findViewById(R.id.Cap3);
        Cap4 = findViewById(R.id.Cap4);
        Cap5 = findViewById(R.id.Cap5);
        Cap6 = findViewById(R.id.Cap6);
        Cap7 = findViewById(R.id.Cap7);
        Cap8 = findViewById(R.id.Cap8);
        Cap9 = findViewById(R.id.Cap9);
        Cap10 = findViewById(R.id.Cap10);
        totalFactor = findViewById(R.id.total_capacity_factor);
        trunkCapacityFactor = findViewById(R.id.trunk_capcity_factor);
        trunkSizeImage = findViewById(R.id.trunk_size_image);
        resultMessage = findViewById(R.id.resultMessage);

        // Each of the first five indexes maps to a wire label in the wires array.
        wire1.setText(wires[indexes.get(0)]);
        wire2.setText(wires[indexes.get(1)]);
        wire3.setText(wires[indexes.get(2)]);
        wire4.setText(wires[indexes.get(3)]);
        wire5.setText(wires[indexes.get(4)]);
        // Diameters use Double.toString, so 6.5 shows as "6.5 mm" and 6.0 as "6.0 mm".
        cableDia1.setText(cableDias.get(0).toString() + " mm");
        cableDia2.setText(cableDias.get(1).toString() + " mm");
        cableDia3.setText(cableDias.get(2).toString() + " mm");
        cableDia4.setText(cableDias.get(3).toString() + " mm");
        cableDia5.setText(cableDias.get(4).toString() + " mm");
        // Ten quantities fill ten views, twice as many as there are wire rows.
        Qty1.setText(quantities.get(0).toString());
        Qty2.setText(quantities.get(1).toString());
        Qty3.setText(quantities.get(2).toString());
        Qty4.setText(quantities.get(3).toString());
        Qty5.setText(quantities.get(4).toString());
        Qty6.setText(quantities.get(5).toString());
        Qty7.setText(quantities.get(6).toString());
        Qty8.setText(quantities.get(7).toString());
        Qty9.setText(quantities.get(8).toString());
        Qty10.setText(quantities.get(9).toString());
        Cap1.setText(capcityFactors.get(0).toString());
        Cap2.setText(capcityFactors.get(1).toString());
        Cap3.setText(capcityFactors.get(2).toString());
        Cap4.setText(capcityFactors.get(3).toString());
        Cap5.setText(capcityFactors.get(4).toString());
        Cap6.setText(capcityFactors.get(5).toString());
        Cap7.setText(capcityFactors.get(6).toString());
        Cap8.setText(capcityFactors.get(7).toString());
        Cap9.setText(capcityFactors.get(8).toString());
        Cap10.setText(capcityFactors.get(9).toString());
        // Only the total goes through decimalFormat; the individual factors above keep their full
        // Double text.
        totalFactor.setText(decimalFormat.format(totalCapacityFactor));
        // The same trunkIndex drives this line, the label and the image, so a value outside 0 to
        // 16 throws here first.
        trunkCapacityFactor.setText(String.valueOf(capacityFactor[trunkIndex]));
        resultMessage.setText(trunkSizesText[trunkIndex]);

        slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.push_left_in2);

        trunkSizeImage.setImageResource(trunkSizes[trunkIndex]);
        // The resource is set now but the view is removed from layout, so nothing shows until the
        // delayed task runs.
        trunkSizeImage.setVisibility(View.GONE);

        long trunkImageDelay = 2000;
        // A Handler built without arguments uses the looper of the creating thread, here the main
        // thread, so the posted task can change views directly.
        Handler handler = new Handler();
        // After 2000 ms the image becomes visible and gets the slide-in animation.
        handler.postDelayed(() -> {
            trunkSizeImage.setVisibility(View.VISIBLE);
            trunkSizeImage.setAnimation(slideLeftIn);
        }, trunkImageDelay);
    }

    /**
     * Closes this activity and returns to the one below it in the back stack.
     */
    public void backButton(View view) {
        finish();
    }
}
