package unnamed;

/**
 * A click's around-closure whose body is proceed; state holds the clicked object, the view and
 * the join point.
 */
public abstract class ClickInvoker extends JoinPointClosure {

    public ClickInvoker(Object[] state) {
        super(state);
    }

    public abstract Object proceed(Object[] args);

    @Override
    public Object run(Object[] args) throws Throwable {
        return proceed(args);
    }
}
