package unnamed;

/**
 * A click's around-closure whose body is proceed; args holds the clicked object, the view and
 * the join point.
 */
public abstract class InvokerBase extends JoinPointClosure {
    protected Object[] args;

    public InvokerBase(Object[] args) {
        super(args);
        // The array is kept alongside the base's state for proceed to read.
        this.args = args;
    }

    public abstract Object proceed(Object[] args);

    @Override
    public Object run(Object[] args) throws Throwable {
        // run only forwards to proceed, so subclasses implement proceed alone.
        return proceed(args);
    }
}
