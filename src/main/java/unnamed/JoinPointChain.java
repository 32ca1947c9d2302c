/*
 * Holds one intercepted call's signature, target, this-object and arguments, and runs the next
 * ChainLink when ኍ is called. A link can be set directly with ᧃ or pushed and popped with ᳮ. Once
 * ᳮ has created the stack, ኍ always runs the stack's top link and ignores the directly set one.
 * CallSignature renders the method name and its parameters through a StringMaker, and toString
 * uses that text.
 */
package unnamed;

import java.util.Stack;

class JoinPointChain implements org.aspectj.lang.u19c3 {

    private ChainLink nextCall = null;
    private Stack<ChainLink> callStack = null;
    org.aspectj.lang.u128d.u128d_2 signature;
    Object thisTarget;
    Object thisObject;
    Object[] args;


    public JoinPointChain(org.aspectj.lang.u128d.u128d_2 signatureImpl, Object thisTarget, Object thisO,Object[] args) {
        this.signature = signatureImpl;
        this.thisTarget = thisTarget;
        this.thisObject = thisO;
        this.args  = args;
    }

    @Override
    public final String toString() {
        return signature.toString();
    }

    /**
     * 有压入的链接时执行栈顶链接，否则执行直接设置的链接
     */
    @Override
    public Object ኍ() throws Throwable {
        // Only a missing stack falls back to nextCall. A stack that exists but has been emptied
        // makes peek throw EmptyStackException.
        if(this.callStack == null) {
            ChainLink link = this.nextCall;
            // With no link set, nothing runs and the result is null.
            return link == null ? null : link.invoke(link.getArgument());
        } else {
            // The top link receives its own stored argument, not this join point's args.
            return this.callStack.peek().invoke(this.callStack.peek().getArgument());
        }
    }

    @Override
    public void ᧃ(ChainLink link) {
        this.nextCall = link;
    }

    /**
     * 传入null时出栈，否则入栈
     */
    @Override
    public void ᳮ(ChainLink link) {
        if(this.callStack == null) {
            // The stack is created on the first push or pop. A pop as the very first call
            // therefore throws EmptyStackException.
            this.callStack = new Stack<>();
        }

        if(link == null) {
            this.callStack.pop();
        } else {
            this.callStack.push(link);
        }

    }


    static class CallSignature implements org.aspectj.lang.u128d.u128d_2 {
        String methodName;
        org.aspectj.lang.u1cee parameters;

        /**
         * id and marker are accepted but not stored.
         */
        public CallSignature(int id, String methodName, org.aspectj.lang.u1cee parameters, Marker marker) {
            this.methodName = methodName;
            this.parameters = parameters;
        }

        @Override
        public final String toString() {
            // Uses the SHORT form, for example a method name followed by its parameters in
            // parentheses.
            return this.format(StringMaker.SHORT);
        }

        public String getMethodName() {
            return this.methodName;
        }

        public org.aspectj.lang.u1cee getParameters() {
            return this.parameters;
        }

        String format(StringMaker maker) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(maker.shorten(this.getMethodName()));
            buffer.append("(");
            // The parameters object must be a SignatureImpl, or this cast throws
            // ClassCastException.
            buffer.append(((SignatureImpl)this.getParameters()).formatWith(maker));
            buffer.append(")");
            return buffer.toString();
        }
    }
}
