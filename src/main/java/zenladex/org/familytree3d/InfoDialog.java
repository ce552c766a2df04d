/*
 * Shows a full-screen animated view in an Activity. Each frame paints a black background, a text
 * line, five concentric wedges sized by the current month, day, hour, minute and second, a
 * bouncing earth bitmap, twelve bouncing zodiac bitmaps, and month names around a circle. onDraw
 * drives it all: it recomputes the ring geometry from the view size, calls drawClockRings,
 * drawEarth and drawZodiac in that order, then posts a redraw 30 ms later, so the view repaints
 * continuously. Sprite positions and velocities persist in fields between frames, with -1 marking
 * a sprite not yet placed. On the first frame, onDraw also starts an endless rotation of the whole
 * view.
 */
package zenladex.org.familytree3d;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Calendar;
import java.util.Random;

/**
 * The Activity's content is a single AnimatedView built in onCreate; no layout resource is
 * inflated.
 */
public class InfoDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(new AnimatedView(this));

    }


    /**
     * Inner, non-static class, so each instance holds a reference to the enclosing InfoDialog. All
     * animation state lives in its fields and is advanced by the draw methods on every frame.
     */
    public class AnimatedView extends AppCompatImageView {
        private Context context;
        private Paint paint;
        private Path path;
        private Random random = new Random();
        private RectF bounds;
        private Handler handler;
        private RotateAnimation spinAnimation;
        /**
         * Pixel offset that moves the aquarius, aries and cancer sprites' starting spots away from
         * the centre.
         */
        private final int  initialOffset = 30;
        /**
         * Gap in pixels between consecutive ring radii, and also the extra radius of the
         * month-name circle beyond outerRadius.
         */
        int padding = 30;
        /**
         * Earth sprite top-left position, where -1 means not placed yet, and its per-frame
         * velocity in pixels.
         */
        private int earthX=-1,earthY=-1,earthDx=10,earthDy=5;
        int lastMinute=0;
        /**
         * Zodiac sprite top-left positions; while both coordinates of a sprite are negative, the
         * next drawZodiac call gives it a starting position instead of moving it.
         */
        int aquariusX=-1,aquariusY=-1,ariesX=-1,ariesY=-1,cancerX=-1,cancerY=-1,capricornX=-1,capricornY=-1,geminiX=-1,geminiY=-1,leoX=-1,leoY=-1,libraX=-1,libraY=-1,piscesX=-1,piscesY=-1,sagittariusX=-1,sagittariusY=-1,scorpioX=-1,scorpioY=-1,taurusX=-1,taurusY=-1,virgoX=-1,virgoY=-1;
        /**
         * Per-frame velocity of each zodiac sprite in pixels. The values differ so sprites that
         * share a starting point drift apart, and each sign flips when its sprite crosses an edge.
         */
        int aquariusDx=1, aquariusDy=5, ariesDx=2, ariesDy=6, cancerDx=3, cancerDy=7, capricornDx=4, capricornDy=8, geminiDx=5, geminiDy=9, leoDx=6, leoDy=10, libraDx=7, libraDy=11, piscesDx=8, piscesDy=12, sagittariusDx=9, sagittariusDy=13, scorpioDx=10, scorpioDy=14, taurusDx=11, taurusDy=15, virgoDx=12, virgoDy=16;
        /**
         * Geometry recomputed at the start of every onDraw from the current view size and then
         * read by drawClockRings.
         */
        float centerX;
        float centerY;
        float ring1Radius;
        float ring2Radius;
        float ring3Radius;
        float ring4Radius;
        float outerRadius;

        /**
         * Returns a fully opaque colour with random red, green and blue parts, each 0 to 255
         * because nextInt(256) excludes 256; it uses a fresh Random on each call.
         */
        public int getRandomColor(){
            Random rnd = new Random();
            return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        }

        /**
         * Posted by onDraw; invalidate() schedules another onDraw, which posts this task again,
         * giving a frame loop of roughly one frame every 30 ms.
         */
        private Runnable redrawTask = new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        };

        /**
         * Sets up only the shared paint, path, bounds and Handler. A Handler built with no
         * arguments binds to the constructing thread's Looper, which is where redrawTask later
         * runs.
         */
        public AnimatedView(Context context) {
            super(context);
            Log.v("TEST","AnimatedView");
            this.context = context;
            paint = new Paint();
            paint.setColor(Color.BLACK);
            path = new Path();
            bounds = new RectF();
            handler = new Handler();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Clears the whole canvas first, because each frame redraws everything and keeps
            // nothing from the previous one.
            canvas.drawColor(Color.BLACK);

            // Floats so the divisions for radius and centre keep their fractions.
            float width = getWidth();
            float height = getHeight();

            // outerRadius is a third of the shorter side; e.g. a 1080x1920 view gives 360, which
            // leaves room for the month circle at outerRadius + padding.
            if (width > height) {
                outerRadius = height / 3;
            } else {
                outerRadius = width / 3;
            }

            centerX = width / 2;
            centerY = height / 2;
            // Each inner ring is padding smaller; with outerRadius 360 and padding 30 the radii
            // are 330, 300, 270 and 240. Once outerRadius is 120 or less, ring4Radius reaches zero
            // or below.
            ring1Radius = outerRadius - padding;
            ring2Radius = ring1Radius - padding;
            ring3Radius = ring2Radius - padding;
            ring4Radius = ring3Radius - padding;

            Paint textPaint = new Paint();
            textPaint.setTextSize(28.0f);
            textPaint.setAntiAlias(true);
            textPaint.setColor(Color.BLUE);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

            canvas.translate(0, 0);
            canvas.drawText("http://www.app-site.example", 50f, 50f, textPaint);

            // Call order sets the layering: rings at the bottom, then the earth, then the zodiac
            // sprites, with the month circle and its text drawn last on top.
            drawClockRings(canvas);
            drawEarth(canvas);
            drawZodiac(canvas);

            Paint pathpaint = new Paint();
            pathpaint.setColor(Color.BLUE);
            pathpaint.setStyle(Paint.Style.STROKE);
            pathpaint.setStrokeWidth(2);
            pathpaint.setAntiAlias(true);

            Paint paintText = new Paint();
            paintText.setTextSize(28f);
            paintText.setAntiAlias(true);
            paintText.setColor(Color.WHITE);

            Path path = new Path();
            // The month names are laid along this clockwise circle; drawTextOnPath's hOffset 0 and
            // vOffset 28 shift the text one text height off the stroked line.
            path.addCircle(centerX, centerY, outerRadius + padding, Path.Direction.CW);

            canvas.drawPath(path, pathpaint);
            canvas.drawTextOnPath("January February March April May June July August September October November December", path, 0, 28, paintText);

            // The rotation animation is built and started on the first frame only, so it keeps
            // spinning instead of restarting from zero.
            if (spinAnimation == null) {
                startRotation(canvas);
            }

            // Re-arms the redraw 30 ms later; because every onDraw posts this, the loop runs for
            // as long as frames keep being drawn.
            handler.postDelayed(redrawTask, 30);
        }

        public void drawClockRings(Canvas canvas){
            Calendar calendar = Calendar.getInstance();

            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);

            // Each field becomes a sweep angle in degrees: month times 30, day of month times 12,
            // and minute and second times 6 so that 60 fills 360. MONTH is 0-based, so March (2)
            // sweeps 60 degrees.
            month = month * 30;
            day = day * 12;
            // Hours 0-23 at 15 degrees each, so the 24 hours fill the circle.
            hour = hour * 15;
            minute = minute * 6;
            second = second * 6;

            if (lastMinute != minute) {
                lastMinute = minute;
            }

            // Each wedge starts at -90 degrees, which is 12 o'clock, sweeps clockwise by its
            // angle, and joins the centre because useCenter is true. Smaller rings are drawn over
            // larger ones, so each visible band shows one time field.
            RectF outerRect = new RectF(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
            paint.setColor(Color.parseColor("#364aa5"));
            canvas.drawArc(outerRect, -90, month, true, paint);

            RectF ring1Rect = new RectF(centerX - ring1Radius, centerY - ring1Radius, centerX + ring1Radius, centerY + ring1Radius);
            paint.setColor(Color.parseColor("#6d8659"));
            canvas.drawArc(ring1Rect, -90, day, true, paint);

            RectF ring2Rect = new RectF(centerX - ring2Radius, centerY - ring2Radius, centerX + ring2Radius, centerY + ring2Radius);
            paint.setColor(Color.parseColor("#40593b"));
            canvas.drawArc(ring2Rect, -90, hour, true, paint);

            RectF ring3Rect = new RectF(centerX - ring3Radius, centerY - ring3Radius, centerX + ring3Radius, centerY + ring3Radius);
            paint.setColor(Color.parseColor("#bd8762"));
            canvas.drawArc(ring3Rect, -90, minute, true, paint);

            RectF ring4Rect = new RectF(centerX - ring4Radius, centerY - ring4Radius, centerX + ring4Radius, centerY + ring4Radius);
            paint.setColor(Color.parseColor("#6778b7"));
            canvas.drawArc(ring4Rect, -90, second, true, paint);
        }

        /**
         * Moves the earth bitmap one velocity step per call and reverses each axis when it crosses
         * an edge; the drawable is looked up again on every frame.
         */
        public void drawEarth(Canvas canvas){
            // The cast requires the earth resource to be a BitmapDrawable; any other drawable type
            // throws ClassCastException here.
            BitmapDrawable earth = (BitmapDrawable) context.getResources().getDrawable(R.drawable.earth);

            // The first call places the top-left corner at the view centre without moving it.
            // Because this test reads the stored position, a sprite that steps past the top-left
            // corner so that both coordinates turn negative is placed back at the centre on the
            // next frame.
            if (earthX < 0 && earthY < 0){
                earthX = getWidth()/2;
                earthY = getHeight()/2;
            }
            else{
                earthX += earthDx;
                earthY += earthDy;

                // The velocity flips only after the sprite has crossed an edge, so it can sit up
                // to one step outside, e.g. x of -5 with dx -10, before moving back in.
                if ((earthX > getWidth() - earth.getBitmap().getWidth()) | (earthX < 0) ) {
                    earthDx *= -1;
                }
                if ((earthY > getHeight() - earth.getBitmap().getHeight()) | (earthY < 0)) {
                    earthDy *= -1;
                }
            }

            canvas.drawBitmap(earth.getBitmap(), earthX, earthY, null);
        }

        /**
         * Repeats drawEarth's place-then-bounce logic for each of the twelve signs, each with its
         * own position and velocity fields. Only aquarius, aries and cancer start away from the
         * centre; the rest start exactly at it.
         */
        public void drawZodiac(Canvas canvas){

            BitmapDrawable aquarius = (BitmapDrawable) context.getResources().getDrawable(R.drawable.aquarius);

            if (aquariusX < 0 && aquariusY < 0){
                // Starts 30 px right of and below the centre.
                aquariusX = getWidth()/2 + initialOffset;
                aquariusY = getHeight()/2 + initialOffset;
            }
            else{
                aquariusX += aquariusDx;
                aquariusY += aquariusDy;

                if ((aquariusX > getWidth() - aquarius.getBitmap().getWidth()) | (aquariusX < 0) ) {
                    aquariusDx *= -1;
                }
                if ((aquariusY > getHeight() - aquarius.getBitmap().getHeight()) | (aquariusY < 0)) {
                    aquariusDy *= -1;
                }
            }

            canvas.drawBitmap(aquarius.getBitmap(), aquariusX, aquariusY, null);

            BitmapDrawable aries = (BitmapDrawable) context.getResources().getDrawable(R.drawable.aries);

            if (ariesX < 0 && ariesY < 0){
                // Starts 30 px left of and above the centre.
                ariesX = getWidth()/2 - initialOffset;
                ariesY = getHeight()/2 - initialOffset;
            }
            else{
                ariesX += ariesDx;
                ariesY += ariesDy;

                if ((ariesX > getWidth() - aries.getBitmap().getWidth()) | (ariesX < 0) ) {
                    ariesDx *= -1;
                }
                if ((ariesY > getHeight() - aries.getBitmap().getHeight()) | (ariesY < 0)) {
                    ariesDy *= -1;
                }
            }

            canvas.drawBitmap(aries.getBitmap(), ariesX, ariesY, null);

            BitmapDrawable cancer = (BitmapDrawable) context.getResources().getDrawable(R.drawable.cancer);

            if (cancerX < 0 && cancerY < 0){
                // initialOffset plus 30, so it starts 60 px right of and below the centre.
                cancerX = getWidth()/2 + initialOffset + 30;
                cancerY = getHeight()/2 + initialOffset + 30;
            }
            else{
                cancerX += cancerDx;
                cancerY += cancerDy;

                if ((cancerX > getWidth() - cancer.getBitmap().getWidth()) | (cancerX < 0) ) {
                    cancerDx *= -1;
                }
                if ((cancerY > getHeight() - cancer.getBitmap().getHeight()) | (cancerY < 0)) {
                    cancerDy *= -1;
                }
            }

            canvas.drawBitmap(cancer.getBitmap(), cancerX, cancerY, null);

            BitmapDrawable capricorn = (BitmapDrawable) context.getResources().getDrawable(R.drawable.capricorn);

            if (capricornX < 0 && capricornY < 0){
                // Same starting point as the earth; the different velocities in the field
                // initialisers separate them after the first frame.
                capricornX = getWidth()/2;
                capricornY = getHeight()/2;
            }
            else{
                capricornX += capricornDx;
                capricornY += capricornDy;

                if ((capricornX > getWidth() - capricorn.getBitmap().getWidth()) | (capricornX < 0) ) {
                    capricornDx *= -1;
                }
                if ((capricornY > getHeight() - capricorn.getBitmap().getHeight()) | (capricornY < 0)) {
                    capricornDy *= -1;
                }
            }

            canvas.drawBitmap(capricorn.getBitmap(), capricornX, capricornY, null);

            BitmapDrawable gemini = (BitmapDrawable) context.getResources().getDrawable(R.drawable.gemini);

            if (geminiX < 0 && geminiY < 0){
                geminiX = getWidth()/2;
                geminiY = getHeight()/2;
            }
            else{
                geminiX += geminiDx;
                geminiY += geminiDy;

                if ((geminiX > getWidth() - gemini.getBitmap().getWidth()) | (geminiX < 0) ) {
                    geminiDx *= -1;
                }
                if ((geminiY > getHeight() - gemini.getBitmap().getHeight()) | (geminiY < 0)) {
                    geminiDy *= -1;
                }
            }

            canvas.drawBitmap(gemini.getBitmap(), geminiX, geminiY, null);

            BitmapDrawable leo = (BitmapDrawable) context.getResources().getDrawable(R.drawable.leo);

            if (leoX < 0 && leoY < 0){
                leoX = getWidth()/2;
                leoY = getHeight()/2;
            }
            else{
                leoX += leoDx;
                leoY += leoDy;

                if ((leoX > getWidth() - leo.getBitmap().getWidth()) | (leoX < 0) ) {
                    leoDx *= -1;
                }
                if ((leoY > getHeight() - leo.getBitmap().getHeight()) | (leoY < 0)) {
                    leoDy *= -1;
                }
            }

            canvas.drawBitmap(leo.getBitmap(), leoX, leoY, null);

            BitmapDrawable libra = (BitmapDrawable) context.getResources().getDrawable(R.drawable.libra);

            if (libraX < 0 && libraY < 0){
                libraX = getWidth()/2;
                libraY = getHeight()/2;
            }
            else{
                libraX += libraDx;
                libraY += libraDy;

                if ((libraX > getWidth() - libra.getBitmap().getWidth()) | (libraX < 0) ) {
                    libraDx *= -1;
                }
                if ((libraY > getHeight() - libra.getBitmap().getHeight()) | (libraY < 0)) {
                    libraDy *= -1;
                }
            }

            canvas.drawBitmap(libra.getBitmap(), libraX, libraY, null);

            BitmapDrawable pisces = (BitmapDrawable) context.getResources().getDrawable(R.drawable.pisces);

            if (piscesX < 0 && piscesY < 0){
                piscesX = getWidth()/2;
                piscesY = getHeight()/2;
            }
            else{
                piscesX += piscesDx;
                piscesY += piscesDy;

                if ((piscesX > getWidth() - pisces.getBitmap().getWidth()) | (piscesX < 0) ) {
                    piscesDx *= -1;
                }
                if ((piscesY > getHeight() - pisces.getBitmap().getHeight()) | (piscesY < 0)) {
                    piscesDy *= -1;
                }
            }

            canvas.drawBitmap(pisces.getBitmap(), piscesX, piscesY, null);

            BitmapDrawable sagittarius = (BitmapDrawable) context.getResources().getDrawable(R.drawable.sagittarius);

            if (sagittariusX < 0 && sagittariusY < 0){
                sagittariusX = getWidth()/2;
                sagittariusY = getHeight()/2;
            }
            else{
                sagittariusX += sagittariusDx;
                sagittariusY += sagittariusDy;

                if ((sagittariusX > getWidth() - sagittarius.getBitmap().getWidth()) | (sagittariusX < 0) ) {
                    sagittariusDx *= -1;
                }
                if ((sagittariusY > getHeight() - sagittarius.getBitmap().getHeight()) | (sagittariusY < 0)) {
                    sagittariusDy *= -1;
                }
            }

            canvas.drawBitmap(sagittarius.getBitmap(), sagittariusX, sagittariusY, null);

            BitmapDrawable scorpio = (BitmapDrawable) context.getResources().getDrawable(R.drawable.scorpio);

            if (scorpioX < 0 && scorpioY < 0){
                scorpioX = getWidth()/2;
                scorpioY = getHeight()/2;
            }
            else{
                scorpioX += scorpioDx;
                scorpioY += scorpioDy;

                if ((scorpioX > getWidth() - scorpio.getBitmap().getWidth()) | (scorpioX < 0) ) {
                    scorpioDx *= -1;
                }
                if ((scorpioY > getHeight() - scorpio.getBitmap().getHeight()) | (scorpioY < 0)) {
                    scorpioDy *= -1;
                }
            }

            canvas.drawBitmap(scorpio.getBitmap(), scorpioX, scorpioY, null);

            BitmapDrawable taurus = (BitmapDrawable) context.getResources().getDrawable(R.drawable.taurus);

            if (taurusX < 0 && taurusY < 0){
                taurusX = getWidth()/2;
                taurusY = getHeight()/2;
            }
            else{
                taurusX += taurusDx;
                taurusY += taurusDy;

                if ((taurusX > getWidth() - taurus.getBitmap().getWidth()) | (taurusX < 0) ) {
                    taurusDx *= -1;
                }
                if ((taurusY > getHeight() - taurus.getBitmap().getHeight()) | (taurusY < 0)) {
                    taurusDy *= -1;
                }
            }

            canvas.drawBitmap(taurus.getBitmap(), taurusX, taurusY, null);

            BitmapDrawable virgo = (BitmapDrawable) context.getResources().getDrawable(R.drawable.virgo);

            // Virgo is drawn last, so it lies above every other zodiac sprite where they overlap.
            if (virgoX < 0 && virgoY < 0){
                virgoX = getWidth()/2;
                virgoY = getHeight()/2;
            }
            else{
                virgoX += virgoDx;
                virgoY += virgoDy;

                if ((virgoX > getWidth() - virgo.getBitmap().getWidth()) | (virgoX < 0) ) {
                    virgoDx *= -1;
                }
                if ((virgoY > getHeight() - virgo.getBitmap().getHeight()) | (virgoY < 0)) {
                    virgoDy *= -1;
                }
            }

            canvas.drawBitmap(virgo.getBitmap(), virgoX, virgoY, null);
        }

        private void startRotation(Canvas canvas) {
            // The pivot is in absolute pixels, taken from the canvas size on the first frame, so
            // it stays at that centre even if the view is resized later.
            spinAnimation = new RotateAnimation(0.0f, 360.0f, canvas.getWidth() / 2, canvas.getHeight() / 2);
            // REVERSE with INFINITE turns 0 to 360 degrees over 10 s, then back again, forever;
            // AccelerateDecelerateInterpolator eases the start and end of each sweep.
            spinAnimation.setRepeatMode(Animation.REVERSE);
            spinAnimation.setRepeatCount(Animation.INFINITE);
            spinAnimation.setDuration(10000);
            spinAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            // The animation applies to the view itself, so rings, sprites and text rotate together
            // while the drawing code keeps working in unrotated coordinates.
            startAnimation(spinAnimation);
        }

    }
}
