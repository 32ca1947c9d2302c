/*
 * Interpolates 2-D points between a keyframe's start and end values, unless a value callback
 * supplies its own point.
 */
package unnamed;

import java.util.List;

public class PointKeyframeAnimator extends KeyframeAnimator<PointValue> {
  /**
   * One instance is reused for every call, so a caller that keeps a result must copy it before the
   * next frame.
   */
  private final PointValue result = new PointValue();

  public PointKeyframeAnimator(List<Keyframe<PointValue>> keyframes) {
    super(keyframes);
  }

  @Override public PointValue getValue(Keyframe<PointValue> keyframe, float progress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    PointValue startValue = keyframe.startValue;
    PointValue endValue = keyframe.endValue;
    if (valueCallback != null) {
      PointValue value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, startValue,
          endValue, progress, getLinearCurrentKeyframeProgress(), getOverallProgress());
      // A null from the callback falls through to plain interpolation.
      if (value != null) {
        return value;
      }
    }

    // With start (0,10), end (100,20) and progress 0.25, the point becomes (25, 12.5).
    result.set(MathUtils.lerp(startValue.getX(), endValue.getX(), progress),
        MathUtils.lerp(startValue.getY(), endValue.getY(), progress));
    return result;
  }
}
