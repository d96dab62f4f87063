/*
 * Creates dynamic proxies for an interface and supplies a handler that forwards each proxy call by
 * reflection to a delegate object, resolving the method again through the delegate's class loader.
 */
package reflect.proxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import delegate.DelegateTarget;

public final class ProxyFactory {
    @Nullable
    public static <T> T createProxy(@NonNull Class<T> interfaceType, @Nullable InvocationHandler handler) {
        // A null handler gives null rather than a proxy.
        if (handler == null) {
            return null;
        }

        Object proxyInstance = Proxy.newProxyInstance(
                ProxyFactory.class.getClassLoader(),
                new Class<?>[]{interfaceType},
                handler
        );
        return interfaceType.cast(proxyInstance);
    }


    public static final class ReflectiveInvocationHandler implements InvocationHandler {
        public final Object target;

        public ReflectiveInvocationHandler(@NonNull DelegateTarget wrapper) {
            this.target = wrapper;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            Object actualInstance = this.target;
            ClassLoader loader = actualInstance.getClass().getClassLoader();
            try {
                // The interface is looked up by name in the delegate's class loader, so the method
                // comes from that loader's copy of the interface.
                Class<?> interfaceClass = Class.forName(method.getDeclaringClass().getName(), true, loader);
                Class<?>[] paramTypes = method.getParameterTypes();
                Method realMethod = interfaceClass.getDeclaredMethod(method.getName(), paramTypes);
                return realMethod.invoke(actualInstance, args);
            } catch (InvocationTargetException e) {
                // The delegate's own exception is rethrown unwrapped, so callers see exactly what
                // the delegate threw.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // Lookup failures, such as no method with that name and those parameters, become
                // unchecked exceptions naming the method.
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }
}
