package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The click aspect: runs the clicked method's body (the join point's closure).
 */
public class VoiceAspect {
    /**
     * One shared instance, returned by both getInstance and aspectOf.
     */
    private static final VoiceAspect INSTANCE = new VoiceAspect();

    public static VoiceAspect getInstance() {
        return INSTANCE;
    }

    public static VoiceAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * proceed() declares Throwable. Unchecked throwables pass through unchanged; a checked one is
     * wrapped in a RuntimeException, since around declares none.
     */
    public Object around(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    public Object aroundClick(ProceedingJoinPoint joinPoint) {
        return around(joinPoint);
    }

    public Object dispatch(ProceedingJoinPoint joinPoint) {
        return around(joinPoint);
    }

    public Object invoke(ProceedingJoinPoint joinPoint) {
        return around(joinPoint);
    }
}
