/*
 * Sizes a cable trunk from up to five wire rows (a size chosen in a spinner plus a count) and five
 * cable rows (a diameter plus a count). A press on Calculate clears the shared result lists and
 * calls totalCapacityFactor, which runs each row's area method and sums the areas; each area
 * method also appends its inputs to those lists. The total is matched to a range of capacityFactor
 * to pick a trunk index. The result screen then opens five seconds later with the per-row data, or
 * the exceed screen opens at once when the total is too large. The screen also loads ads, slides
 * its menu and cable table in and out, and opens outside pages.
 */
package com.dranetix.wireandcabletrunksizer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Collections;

public class MainActivity2 extends AppCompatActivity {

    LinearLayout menuLayout;
    /**
     * The spinner position indexes this array directly, so the wires_array resource must have no
     * more than twelve items; position 0 maps to 0, so that row adds no area.
     */
    double[] cableFactor = new double[]{0,54.2,8.6,12.6,16.6,21.2,35.3,47.8,73.9,93.3,128.7,167.4};   //trunking factor per wire size, indexed by spinner position
    /**
     * Ascending upper bounds on total area; the position of the first bound the total does not
     * exceed becomes the trunk index, 0 to 16, and a total above 21766 gets no index.
     */
    int[] capacityFactor = new int[]{1037,1555,2091,2371,3091,3189,4252,4742,6394,7114,9298,9486,9697,12788,14652,19447,21766};
    EditText wireQTY1,wireQTY2,wireQTY3,wireQTY4,wireQTY5,Dia1,Dia2,Dia3,Dia4,Dia5,cableQTY1,cableQTY2,cableQTY3,cableQTY4,cableQTY5;
    Spinner spinner1, spinner2,spinner3,spinner4,spinner5;
    ProgressBar progressBar;
    ArrayAdapter adapter;
    RelativeLayout cabletable;
    /**
     * Raw area from every row call; calculateButton seeds it with ten zeros, so only the entries
     * appended after them change the sum.
     */
    ArrayList<Double> sumCollector = new ArrayList<>();
    /**
     * Areas rounded to two places, one per row: wire rows 1 to 5, then cable rows 1 to 5; this
     * list is sent to the result screen.
     */
    ArrayList<Double> SumCollectorResult = new ArrayList<>();
    ArrayList<Integer> index = new ArrayList<>();
    /**
     * Filled by the area methods in call order, wire counts first and then cable counts, each
     * truncated to an int.
     */
    ArrayList<Integer> quantities = new ArrayList<>();
    ArrayList<Double> cables = new ArrayList<>();
    Animation slideLeftIn, slideLeftOut;
    Button calculateButton;
    private RewardedAd rewardedAd;
    /**
     * Holds the delayed result-screen launch so that a later press or onDestroy can cancel it.
     */
    Handler calculateHandler = new Handler();

    /**
     * Area of cable row 1 is pi*d^2/4 times the count. For example, d = 10 and count 2 give
     * 78.54*2 = 157.08. Empty fields and a lone decimal point count as 0.
     */
    public double cableArea1()
    {
        String cablesQTY = cableQTY1.getText().toString();
        String cablesDia = Dia1.getText().toString();

        // Only an empty field or a lone point is replaced; any other text that parseDouble cannot
        // read throws NumberFormatException.
        if(cablesQTY.equals("") || cablesQTY.equals(".")){cablesQTY = "0.0";}
        if(cablesDia.equals("") || cablesDia.equals(".")){cablesDia = "0.0";}

        double cableQTY = Double.parseDouble(cablesQTY);
        double cableInfo = Double.parseDouble(cablesDia);
        double cableArea = (Math.PI * Math.pow(cableInfo, 2)) / 4;
        double cableCapacity = cableArea*cableQTY;

        /**
         * Take number of cables and cable diameter
         */

        cables.add(cableInfo);
        // The diameter and the count are appended to shared lists that calculateButton resets; a
        // count of 2.7 is used as 2.7 in the area but stored as 2.
        quantities.add((int) cableQTY);

        return cableCapacity;
    }
    /**
     * Same steps as cableArea1 for the second cable row; cableArea3 to cableArea5 repeat them for
     * rows 3 to 5.
     */
    public double cableArea2()
    {

        String cablesQTY = cableQTY2.getText().toString();
        String cablesDia = Dia2.getText().toString();

        if(cablesQTY.equals("") || cablesQTY.equals(".")){cablesQTY = "0.0";}
        if(cablesDia.equals("") || cablesDia.equals(".")){cablesDia = "0.0";}

        double cableQTY = Double.parseDouble(cablesQTY);
        double cableInfo = Double.parseDouble(cablesDia);
        double cableArea = (Math.PI * Math.pow(cableInfo, 2)) / 4;
        double cableCapacity = cableArea*cableQTY;

        /**
         * Take number of cables and cable diameter
         */

        cables.add(cableInfo);
        quantities.add((int) cableQTY);

        return cableCapacity;

            }

    public double cableArea3() {
        String cablesQTY = cableQTY3.getText().toString();
        String cablesDia = Dia3.getText().toString();

        if(cablesQTY.equals("") || cablesQTY.equals(".")){cablesQTY = "0.0";}
        if(cablesDia.equals("") || cablesDia.equals(".")){cablesDia = "0.0";}

        double cableQTY = Double.parseDouble(cablesQTY);
        double cableInfo = Double.parseDouble(cablesDia);
        double cableArea = (Math.PI * Math.pow(cableInfo, 2)) / 4;
        double cableCapacity = cableArea*cableQTY;

        /**
         * Take number of cables and cable diameter
         */

        cables.add(cableInfo);
        quantities.add((int) cableQTY);

        return cableCapacity;

            }

    public double cableArea4() {
        String cablesQTY = cableQTY4.getText().toString();
        String cablesDia = Dia4.getText().toString();

        if(cablesQTY.equals("") || cablesQTY.equals(".")){cablesQTY = "0.0";}
        if(cablesDia.equals("") || cablesDia.equals(".")){cablesDia = "0.0";}

        double cableQTY = Double.parseDouble(cablesQTY);
        double cableInfo = Double.parseDouble(cablesDia);
        double cableArea = (Math.PI * Math.pow(cableInfo, 2)) / 4;
        double cableCapacity = cableArea*cableQTY;

        /**
         * Take number of cables and cable diameter
         */

        cables.add(cableInfo);
        quantities.add((int) cableQTY);

        return cableCapacity;

            }
    /**
     * As the last cable row, its values are the final entries appended to quantities and cables on
     * each call.
     */
    public double cableArea5() {
        String cablesQTY = cableQTY5.getText().toString();
        String cablesDia = Dia5.getText().toString();

        if(cablesQTY.equals("") || cablesQTY.equals(".")){cablesQTY = "0.0";}
        if(cablesDia.equals("") || cablesDia.equals(".")){cablesDia = "0.0";}

        double cableQTY = Double.parseDouble(cablesQTY);
        double cableInfo = Double.parseDouble(cablesDia);
        double cableArea = (Math.PI * Math.pow(cableInfo, 2)) / 4;
        double cableCapacity = cableArea*cableQTY;

        /**
         * Take number of cables and cable diameter
         */

        cables.add(cableInfo);
        quantities.add((int) cableQTY);

        return cableCapacity;

    }
    /**
     * Wire row 1 area is the table factor for the chosen size times the count. For example,
     * position 2 with 3 wires gives 8.6*3 = 25.8. An empty count or a lone decimal point gives 0.
     */
    public double wireArea1(){

        // The position indexes cableFactor directly, so the order of the adapter's items must
        // match that table.
        int wire  = spinner1.getSelectedItemPosition();
        String wireQTY = wireQTY1.getText().toString();

        if(wireQTY.equals("") || wireQTY.equals(".")){wireQTY = "0.0";}

        double numberOfWires = Double.parseDouble(wireQTY);
        double WireArea = cableFactor[wire] * numberOfWires;

        /**
         * Take number of wires and wire index
         */

        index.add(wire); // puts the index of choice
        // The index and count go to shared lists that calculateButton reads back; the count is
        // truncated, so 2.5 wires at position 2 add 8.6*2.5 = 21.5 but are stored as 2.
        quantities.add((int) numberOfWires); //puts the user counts choice

        return WireArea;
    }
    /**
     * Same as wireArea1 for the second wire row; wireArea3 to wireArea5 repeat it for rows 3 to 5.
     */
    public double wireArea2(){

        int wire = spinner2.getSelectedItemPosition();
        String wireQTY = wireQTY2.getText().toString();

        if(wireQTY.equals("") || wireQTY.equals(".")){wireQTY = "0.0";}

        double numberOfWires = Double.parseDouble(wireQTY);
        double WireArea = cableFactor[wire] * numberOfWires;

        /**
         * Take number of wires and wire index
         */

        index.add(wire); // puts the index of choice
        quantities.add((int) numberOfWires); //puts the user counts choice

        return WireArea;
    }
    public double wireArea3(){

        int wire  = spinner3.getSelectedItemPosition();
        String wireQTY = wireQTY3.getText().toString();

        if(wireQTY.equals("") || wireQTY.equals(".")){wireQTY = "0.0";}

        double numberOfWires = Double.parseDouble(wireQTY);
        double WireArea = cableFactor[wire] * numberOfWires;

        /**
         * Take number of wires and wire index
         */

        index.add(wire); // puts the index of choice
        quantities.add((int) numberOfWires); //puts the user counts choice

        return WireArea;
    }
    public double wireArea4(){

        int wire = spinner4.getSelectedItemPosition();
        String wireQTY = wireQTY4.getText().toString();

        if(wireQTY.equals("") || wireQTY.equals(".")){wireQTY = "0.0";}

        double numberOfWires = Double.parseDouble(wireQTY);
        double WireArea = cableFactor[wire] * numberOfWires;

        /**
         * Take number of wires and wire index
         */

        index.add(wire); // puts the index of choice
        quantities.add((int) numberOfWires); //puts the user counts choice

        return WireArea;
    }
    public double wireArea5(){

        int wire = spinner5.getSelectedItemPosition();
        String wireQTY = wireQTY5.getText().toString();

        if(wireQTY.equals("") || wireQTY.equals(".")){wireQTY = "0.0";}

        double numberOfWires = Double.parseDouble(wireQTY);
        double WireArea = cableFactor[wire] * numberOfWires;

        /**
         * Take number of wires and wire index
         */

        index.add(wire); // puts the index of choice
        quantities.add((int) numberOfWires); //puts the user counts choice

        return WireArea;
    }

    /**
     * Adds each row's raw area to sumCollector and its rounded area to SumCollectorResult, then
     * returns the sum of sumCollector. Each area method is called twice per row, so index,
     * quantities and cables receive every value twice, and calculateButton keeps only the even
     * positions. For example, wire position 2 with 3 wires (25.8) plus one cable row with d = 10
     * and 2 cables (157.08) gives 182.88. Call it only after the lists are reset, since entries
     * are appended, not replaced.
     */
    public Double totalCapacityFactor(){

        sumCollector.add(wireArea1());
        // Rounds to two places: 157.0796 times 100 is 15707.96, which rounds to 15708 and gives
        // 157.08.
        SumCollectorResult.add(Math.round(wireArea1()*100d)/100d);

        sumCollector.add(wireArea2());
        SumCollectorResult.add(Math.round(wireArea2()*100d)/100d);

        sumCollector.add(wireArea3());
        SumCollectorResult.add(Math.round(wireArea3()*100d)/100d);

        sumCollector.add(wireArea4());
        SumCollectorResult.add(Math.round(wireArea4()*100d)/100d);

        sumCollector.add(wireArea5());
        SumCollectorResult.add(Math.round(wireArea5()*100d)/100d);

        // Cable rows run after all wire rows, so their counts follow the wire counts in
        // quantities.
        sumCollector.add(cableArea1());
        SumCollectorResult.add(Math.round(cableArea1()*100d)/100d);

        sumCollector.add(cableArea2());
        SumCollectorResult.add(Math.round(cableArea2()*100d)/100d);

        sumCollector.add(cableArea3());
        SumCollectorResult.add(Math.round(cableArea3()*100d)/100d);

        sumCollector.add(cableArea4());
        SumCollectorResult.add(Math.round(cableArea4()*100d)/100d);

        sumCollector.add(cableArea5());
        SumCollectorResult.add(Math.round(cableArea5()*100d)/100d);

        // Sums every entry, including any already in sumCollector when this is called, such as the
        // ten zeros that calculateButton adds.
        double sum=0;
        for(int i=0;i<sumCollector.size();i++){
            sum+= sumCollector.get(i);
        }
        return sum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Forces the window out of full-screen mode so the status bar stays visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The rewarded ad is loaded once here; calculateButton shows it only if loading has
        // finished, and these callbacks take no action.
        rewardedAd = new RewardedAd(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

        // Initializes the ads library, then requests a banner for the layout's adView; neither
        // result affects the calculation.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        menuLayout = findViewById(R.id.menuLayout);

        spinner1 = findViewById(R.id.spinner1);
        spinner2 = findViewById(R.id.spinner2);
        spinner3 = findViewById(R.id.spinner3);
        spinner4 = findViewById(R.id.spinner4);
        spinner5 = findViewById(R.id.spinner5);

        wireQTY1 = findViewById(R.id.editQty1);
        wireQTY2 = findViewById(R.id.editQty2);
        wireQTY3 = findViewById(R.id.editQty3);
        wireQTY4 = findViewById(R.id.editQty4);
        wireQTY5 = findViewById(R.id.editQty5);

        Dia1 = findViewById(R.id.Dia_1);
        Dia2 = findViewById(R.id.Dia_2);
        Dia3 = findViewById(R.id.Dia_3);
        Dia4 = findViewById(R.id.Dia_4);
        Dia5 = findViewById(R.id.Dia_5);

        // Diameter fields accept digits with a decimal point and no sign flag, so the text the
        // cableArea methods parse is normally an unsigned number.
        Dia1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        Dia2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        Dia3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        Dia4.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        Dia5.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);


        cableQTY1 = findViewById(R.id.cableQty1);
        cableQTY2 = findViewById(R.id.cableQty2);
        cableQTY3 = findViewById(R.id.cableQty3);
        cableQTY4 = findViewById(R.id.cableQty4);
        cableQTY5 = findViewById(R.id.cableQty5);

        // One adapter built from wires_array serves all five spinners, so their positions share
        // one meaning in cableFactor.
        adapter = ArrayAdapter.createFromResource(this, R.array.wires_array, R.layout.spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

        spinner1.setAdapter(adapter);
        spinner2.setAdapter(adapter);
        spinner3.setAdapter(adapter);
        spinner4.setAdapter(adapter);
        spinner5.setAdapter(adapter);

        cabletable = findViewById(R.id.cablesTable);
        // The cable table starts hidden until the Others toggle is checked.
        cabletable.setVisibility(View.GONE);
        calculateButton = findViewById(R.id.calculateButton2);

        // These listeners take no action; the selections are read only when Calculate is pressed.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * Slides the menu in when the toggle is checked; when it is unchecked the menu is hidden at
     * once, with the slide-out animation set on the hidden view.
     */
    public void menu(View view) {
        if (((ToggleButton) view).isChecked()) {
           menuLayout.setVisibility(View.VISIBLE);
            slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
            menuLayout.setAnimation(slideLeftIn);
        }
        else {
            menuLayout.setVisibility(View.GONE);
            slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
            menuLayout.setAnimation(slideLeftOut);
        }
    }
    /**
     * Shows the cable table with a slide-in when checked; when unchecked, the table stays visible
     * while it slides out.
     */
    public void others(View view) {
        if (((ToggleButton) view).isChecked()) {
            cabletable.setVisibility(View.VISIBLE);
            slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
            cabletable.setAnimation(slideLeftIn);
        }
       else {
            slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
            cabletable.setAnimation(slideLeftOut);

            // Hiding is delayed by 1000 ms so the slide-out animation can play before the table is
            // removed from layout, unless Others is checked again by then.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!((ToggleButton) view).isChecked()) {
                        cabletable.setVisibility(View.GONE);
                    }
                }
            }, 1000);
        }
    }
    /**
     * Finishes the screen and then ends the whole process, so no screen of the app remains.
     */
    public void exit(View view) {
        finish();
        System.exit(0);
    }
    /**
     * Starts a new MainActivity2 with freshly created fields and views; this instance is not
     * finished here.
     */
    public void reset(View v) {
        Intent intent =  new Intent(MainActivity2.this,MainActivity2.class);
        startActivity(intent);
    }
    /**
     * Opens an outside web page through a browsable ACTION_VIEW intent; conduitApp and tutorial
     * work the same way with other pages.
     */
    public void amzonButton(View v){
        Intent gIntent = new Intent();

        gIntent.setAction(Intent.ACTION_VIEW);
        gIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        gIntent.setData(Uri.parse("https://amzn.to/3o1QN9l"));
        startActivity(gIntent);
    }
    public void conduitApp(View v){
        Intent gIntent = new Intent();

        gIntent.setAction(Intent.ACTION_VIEW);
        gIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        gIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.electricalconduitssizer"));
        startActivity(gIntent);
    }
    public void tutorial(View v){
        Intent gIntent = new Intent();

        gIntent.setAction(Intent.ACTION_VIEW);
        gIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        gIntent.setData(Uri.parse("https://www.rm-electrical.com/wp-content/uploads/2018/08/Conduit-Trunking-Capacity-Chart-RM-Technical1.pdf"));
        startActivity(gIntent);
    }
    public void about(View v){
        Intent intent =  new Intent(MainActivity2.this,About.class);
        // About passes the same code 2 to finishActivity when its back button is pressed.
        startActivityForResult(intent,2); //2 is the request code of the About screen
    }
    /**
     * If the rewarded ad is loaded it is shown, but nothing waits for it; the calculation below
     * runs in the same call either way.
     */
    public void calculateButton(View v) {
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                }

                @Override
                public void onRewardedAdClosed() {
                    // Ad closed.
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // User earned reward.
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    // Ad failed to display.
                }
            };
            rewardedAd.show(MainActivity2.this, adCallback);
        }
        else {
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
        /**
         * Final user result transported to different class by an intent.
         */
        Intent intent = new Intent();
        // The progress bar stays visible until the delayed launch or the exceed branch hides it.
        progressBar = findViewById(R.id.progressBar1);

        progressBar.setVisibility(View.VISIBLE);

        // Fresh lists are needed before totalCapacityFactor, since the area methods append to them
        // and an earlier press would otherwise leave its entries in front.
        SumCollectorResult = new ArrayList<Double>();
        index = new ArrayList<Integer>();
        quantities = new ArrayList<Integer>();
        cables = new ArrayList<Double>();

        // Ten leading zeros do not change the sum; the ten row areas are appended after them.
        sumCollector = new ArrayList<Double>(Collections.nCopies(10, 0.0));
        ArrayList<Integer>qty_final = new ArrayList<Integer>();
        ArrayList<Double>cab_final = new ArrayList<Double>();
        ArrayList<Integer>indx_final = new ArrayList<Integer>();
        double total = totalCapacityFactor();
        int trunkIndex = 0;

        //totalCapacityFactor runs every area method twice, so only every second entry is kept

        // **index copier**
        for (int i = 0; i < index.size(); i += 2) {
            indx_final.add(index.get(i));
        }
        // **quantity copier**
        for (int i = 0; i < quantities.size(); i += 2) {
            // quantities has 20 entries, wire counts and then cable counts, so this keeps ten:
            // five wire counts, then five cable counts.
            qty_final.add(quantities.get(i));
        }
        // **cable dia copier**
        for (int i = 0; i < cables.size(); i += 2) {
            cab_final.add(cables.get(i));
        }

        // A total of 0, from all rows empty, skips this test and matches nothing in the loop,
        // leaving trunkIndex 0. A total of 1500 fails here, and the loop matches i = 1 because
        // 1037 < 1500 <= 1555.
        if (total > 0 && total <= capacityFactor[0]) {
            trunkIndex = 0;
        } else {
            // Since the bounds ascend, at most one range matches; a total above 21766 matches none
            // and keeps 0, but that case goes to ExceedClass below.
            for (int i = 1; i < capacityFactor.length; i++) {
                if (total > capacityFactor[i - 1] && total <= capacityFactor[i]){
                    trunkIndex = i;
                }
            }
        }

        // A launch still pending from an earlier press is dropped, so only this press opens a screen.
        calculateHandler.removeCallbacksAndMessages(null);

        // Anything larger than the last capacityFactor entry has no trunk size and opens
        // ExceedClass instead.
        if(total>=0 && total<=capacityFactor[capacityFactor.length - 1]){

        //hide the keyboard
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        // Four lists travel under these string keys, holding five indexes, five diameters, ten
        // counts and ten rounded areas, with the trunk index and raw total alongside.
        intent = new Intent(this, ResultScreen.class);
        intent.putExtra("Index", indx_final);
        intent.putExtra("Cable Dia",cab_final);
        intent.putExtra("Quantities", qty_final);
        intent.putExtra("Individual Capacity Factor",SumCollectorResult);
        intent.putExtra("Trunk Index", trunkIndex);
        intent.putExtra("Total Capacity Factor", total);
        Intent finalIntent = intent;
        // The launch runs 5000 ms later with request code 1; the progress bar and the done
        // background change only then.
        calculateHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    calculateButton.setBackgroundResource(R.drawable.done_button);
                    startActivityForResult(finalIntent, 1); //1 is the request code of the result screen
                }
            }, 5000);
        } else {

            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // A total that is too large opens the exceed screen at once with request code 3, the
            // code ExceedClass passes to finishActivity.
            intent = new Intent(this, ExceedClass.class);
            progressBar.setVisibility(View.GONE);
            calculateButton.setBackgroundResource(R.drawable.done_button);
            startActivityForResult(intent, 3);

        }

        // Sets the calculate background only if the button still reports itself pressed when this
        // handler ends; in the in-range case the done background still arrives 5000 ms later.
        if(calculateButton.isPressed()){
            calculateButton.setBackgroundResource(R.drawable.calculate_button);
        }
    }
    @Override
    protected void onDestroy() {
        // A result screen still waiting to open is dropped once this screen is gone.
        calculateHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    public void ads(View v){

    }
}
