/*
 * Circular ease-in: startValue + endValue·(1 − √(1 − t²)) with t = time/duration; t = 0.5 adds
 * 0.134·endValue.
 */
package unnamed;

public class CircularEaseIn extends com.daimajia.easing.u128d {
    @Override
    public Float ᧃ(float time, final float startValue, final float endValue,
                  final float duration) {
        return -endValue * ((float) Math.sqrt(1 - (time /= duration) * time) - 1) + startValue;
    }
}
