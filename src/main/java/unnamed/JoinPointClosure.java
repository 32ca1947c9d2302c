package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * A click's around-closure (aspectjrt's AroundClosure): state holds the clicked object, the view
 * and the join point; the link methods tie it to that join point for VoiceAspect to proceed.
 */
public abstract class JoinPointClosure extends AroundClosure {

    public JoinPointClosure(Object[] state) {
        super(state);
    }

    /**
     * All four methods link the same way, passing flags straight to linkClosureAndJoinPoint.
     */
    public ProceedingJoinPoint invoke(int flags) {
        return linkClosureAndJoinPoint(flags);
    }

    public ProceedingJoinPoint dispatch(int flags) {
        return linkClosureAndJoinPoint(flags);
    }

    public ProceedingJoinPoint linkJoinPoint(int flags) {
        return linkClosureAndJoinPoint(flags);
    }

    public ProceedingJoinPoint withId(int flags) {
        return linkClosureAndJoinPoint(flags);
    }
}
