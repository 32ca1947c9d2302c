/*
 * Wraps a point keyframe and builds a Path from its start point, end point and control points,
 * copying the keyframe's values, interpolators and frame range into the superclass.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe<PointF> {

  @Nullable private Path path;
  private final Keyframe<PointF> keyframe;

  public PathKeyframe(com.airbnb.lottie.LottieComposition composition, Keyframe<PointF> keyframe) {
    super(composition, keyframe.startValue, keyframe.endValue,
        keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);

    this.keyframe = keyframe;
    createPath();
  }

  @Nullable Path getPath() {
    return path;
  }

  public void createPath() {
    // True when start and end are the same point; for example (3,4) to (3,4) builds no path, so
    // getPath returns null.
    boolean pathCreated = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
    if (startValue == null || endValue == null || pathCreated) {
      return;
    }
    path = PathUtils.createPath(startValue, endValue, keyframe.pathCp1, keyframe.pathCp2);
  }
}
