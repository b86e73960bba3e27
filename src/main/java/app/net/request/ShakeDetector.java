/*
 * Turns accelerometer readings into discrete shake callbacks: motion is detected when successive
 * integer-truncated readings differ enough, and onShake fires once after the motion has stopped
 * for more than 500 ms. The int state field works as a small state machine (0 no previous reading,
 * 1 still, 2 moving), and lastX/Y/Z carry the previous reading between calls. While paused, every
 * event resets the detector, so detection restarts from a fresh reading once unpaused.
 */
package app.net.request;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import java.util.Calendar;

public class ShakeDetector {

    public int lastX;
    public int lastY;
    public int lastZ;
    public Calendar lastTime;
    public long lastMoveTime = 0;
    public ShakeListener listener;
    public boolean paused = false;
    public boolean shakePending = false;
    public int state = 0;

    public ShakeDetector(ShakeListener listener) {
        this.listener = listener;
    }

    public void onSensorChanged(SensorEvent event) {
        if (event.sensor != null) {
            if (paused) {
                reset();
            } else if (event.sensor.getType() == 1) {
                // accelerometer
                int x = (int) event.values[0];
                int y = (int) event.values[1];
                int z = (int) event.values[2];
                Calendar calendar = Calendar.getInstance();
                this.lastTime = calendar;
                long timeInMillis = calendar.getTimeInMillis();
                this.lastTime.get(13);
                int prevState = this.state;
                if (prevState != 0) {
                    int diffX = Math.abs(this.lastX - x);
                    int diffY = Math.abs(this.lastY - y);
                    int diffZ = Math.abs(this.lastZ - z);
                    // Axis deltas are whole numbers, so speed exceeds 1.4 only when the squared
                    // sum is at least 2: deltas (1,1,0) give about 1.414 and count as motion,
                    // while (1,0,0) gives 1 and does not.
                    double speed = Math.sqrt((double) ((diffX * diffX) + (diffY * diffY) + (diffZ * diffZ)));
                    if (speed > 1.4d) {
                        this.state = 2;
                    } else {
                        // Motion has just ended, so the stop time is remembered and the callback
                        // armed.
                        if (prevState == 2) {
                            this.lastMoveTime = timeInMillis;
                            this.shakePending = true;
                        }
                        long millisdiff = timeInMillis - this.lastMoveTime;
                        // This check runs only on still readings, so the callback fires on the
                        // first still event more than 500 ms after motion stopped; renewed motion
                        // before then keeps it armed and restarts the timer when it stops again.
                        if (this.shakePending && millisdiff > 500 && !this.paused) {
                            this.shakePending = false;
                            ShakeListener shakeListener = this.listener;
                            if (shakeListener != null) {
                                shakeListener.onShake();
                            }
                        }
                        this.state = 1;
                    }
                } else {
                    this.state = 1;
                    this.lastMoveTime = timeInMillis;
                }
                this.lastX = x;
                this.lastY = y;
                this.lastZ = z;
            }
        }
    }

    public final void reset() {
        this.state = 0;
        this.shakePending = false;
        this.lastX = 0;
        this.lastY = 0;
        this.lastZ = 0;
    }

    public interface ShakeListener {
        void onShake();
    }
}
