/*
 * Gives RxJava string streams a typed, three-way outcome for subclasses. A parsed value goes to
 * onResponse, a parse failure goes to onBusinessError with a numeric code from MyErrorException,
 * and a stream error goes to onNetworkError. resultType is fixed once in the constructor and read
 * on every onNext, so the type argument a subclass declares decides every parse. Normal completion
 * removes the ResponseCacheUtil entry keyed by whatever tag holds at that moment, and payload is
 * only stored and returned.
 */
package com.by.zhangying.adhelper.https.impl;

import com.by.zhangying.adhelper.config.CommonUtils;
import com.by.zhangying.adhelper.https.interceptor.ResponseCacheUtil;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Stack;

import util.LogUtil;

/**
 * Base observer for string responses. The constructor resolves T from the subclass's generic
 * declaration, and onNext parses each body into T before onResponse is called.
 */
public abstract class IDisposableObserver<T> extends io.reactivex.observers.DisposableObserver<String> implements TagSetter {

    public String tag;
    /**
     * Stays null when no level of the chain gives a concrete first type argument, and
     * parseResponse then fails every non-blank body with code -1202.
     */
    public Type resultType;
    /**
     * Set to null once resolveResultType finds a type, and left as an empty stack when it finds
     * none.
     */
    public Stack<Class> classChain;
    public String payload;

    public void setPayload(String payload) {
        this.payload = payload;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPayload() {
        return payload;
    }

    public IDisposableObserver() {
        // Runs in the base constructor, before any subclass field is set. This works because it
        // reads only class metadata, never instance state.
        resolveResultType();
    }

    // Walks the subclass chain up to IDisposableObserver and takes the first concrete type argument.
    public final void resolveResultType() {
        Class clazz = this.getClass();
        classChain = new Stack<>();
        // Pushes the runtime class and then each superclass, stopping after the class that
        // directly extends IDisposableObserver. That class therefore sits on top of the stack and
        // is examined first.
        while (clazz != null) {
            classChain.add(clazz);
            if (IDisposableObserver.class.getName().equals(clazz.getSuperclass().getName())) {
                break;
            }
            clazz = clazz.getSuperclass();
        }
        while (classChain.size() > 0) {
            // Example: with A<E> extends IDisposableObserver<E> and B extends A<User>, popping A
            // finds the type variable E and moves on. Popping B then finds A<User> and sets
            // resultType to User.
            Type genType = classChain.pop().getGenericSuperclass();
            // A superclass written without type arguments is a plain Class, not a
            // ParameterizedType, so that level is skipped too.
            if (genType instanceof ParameterizedType) {
                Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
                if (params != null) {
                    if (params.length > 0 && params[0] != null) {
                        // A type variable, whatever its name, means that level is still generic, so
                        // the search moves one class further down.
                        if (params[0] instanceof TypeVariable) {
                            continue;
                        }
                        // This can itself be a parameterized type such as List<User>. No
                        // exact-class branch in parseResponse matches it, so it goes to the Gson
                        // path.
                        resultType = params[0];
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            } else {
                continue;
            }
            classChain.clear();
            classChain = null;
            break;
        }
    }

    public void releaseTag() {
        ResponseCacheUtil.removeEntry(tag);
    }

    public abstract void onResponse(T t);

    public abstract void onNetworkError(Throwable throwable);

    public abstract void onBusinessError(int errorCode, Throwable throwable);

    @Override
    public void onError(Throwable e) {
        // RxJava ends a stream with either onError or onComplete, never both. On this path
        // releaseTag is therefore not called and the cache entry for tag stays.
        LogUtil.logError("IRequestCallback", "onError: " + e.getMessage(), true);
        onNetworkError(e);
    }

    @Override
    public void onComplete() {
        releaseTag();
    }

    @Override
    public void onNext(String t) {
        T result;
        try {
            // A MyErrorException skips onResponse for this item only. The stream is not disposed,
            // so later items are still parsed.
            result = parseResponse(t);
        } catch (MyErrorException e) {
            e.printStackTrace();
            onBusinessError(e.getCode(), e.getThrowable());
            return;
        }
        // A blank body arrives here as null, so onResponse implementations must accept null.
        onResponse(result);
    }

    @SuppressWarnings("unchecked")
    public final T parseResponse(final String responseBody) throws MyErrorException {
        LogUtil.logDebug("IRequestCallback", "onNextParseResult: " + responseBody);
        // A body that LogUtil.isBlank reports blank returns null without error, before resultType
        // is even checked.
        if (LogUtil.isBlank(responseBody)) {
            return null;
        }
        if (resultType == null) {
            throw new MyErrorException(-1202, CommonUtils.gsonConvertRetryException);
        }
        // These are identity checks on Class objects, so only a resultType exactly equal to String
        // or one of these boxed types takes a shortcut branch.
        if (resultType == String.class) {
            return (T) responseBody;
        }
        if (resultType == Boolean.class) {
            try {
                // Boolean.valueOf never throws: it yields true only for "true" in any letter case,
                // so a body like "yes" or "1" parses to false.
                return (T) Boolean.valueOf(responseBody);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: NumberFormatException error,please check.", e, true);
                throw new MyErrorException(-1999, e);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: Gson format error,please check.", e, true);
                throw new MyErrorException(-1201, CommonUtils.gsonConvertException);
            }
        }
        if (resultType == Byte.class) {
            try {
                // Byte.valueOf accepts -128 to 127 with no surrounding spaces. "128" or " 5"
                // throws NumberFormatException and ends as code -1999.
                return (T) Byte.valueOf(responseBody);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: NumberFormatException error,please check.", e, true);
                throw new MyErrorException(-1999, e);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: Gson format error,please check.", e, true);
                throw new MyErrorException(-1201, CommonUtils.gsonConvertException);
            }
        }
        if (resultType == Character.class) {
            try {
                // The MyErrorException thrown here is an Exception, so the generic catch below
                // takes it and rethrows with code -1201. A body of "ab" therefore ends as -1201,
                // not -1999.
                if (responseBody.length() != 1) {
                    throw new MyErrorException(-1999, new IOException("Expected body of length 1 for Character conversion but was " + responseBody.length()));
                }
                return (T) Character.valueOf(responseBody.charAt(0));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: NumberFormatException error,please check.", e, true);
                throw new MyErrorException(-1999, e);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: Gson format error,please check.", e, true);
                throw new MyErrorException(-1201, CommonUtils.gsonConvertException);
            }
        }
        if (resultType == Double.class) {
            try {
                // Unlike the integer branches, Double.valueOf and Float.valueOf trim surrounding
                // whitespace and accept forms like "1e3" (1000.0) and "NaN".
                return (T) Double.valueOf(responseBody);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: NumberFormatException error,please check.", e, true);
                throw new MyErrorException(-1999, e);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: Gson format error,please check.", e, true);
                throw new MyErrorException(-1201, CommonUtils.gsonConvertException);
            }
        }
        if (resultType == Float.class) {
            try {
                return (T) Float.valueOf(responseBody);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: NumberFormatException error,please check.", e, true);
                throw new MyErrorException(-1999, e);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: Gson format error,please check.", e, true);
                throw new MyErrorException(-1201, CommonUtils.gsonConvertException);
            }
        }
        if (resultType == Integer.class) {
            try {
                // Out-of-range input fails: "2147483648" is one past Integer.MAX_VALUE and ends as
                // code -1999.
                return (T) Integer.valueOf(responseBody);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: NumberFormatException error,please check.", e, true);
                throw new MyErrorException(-1999, e);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: Gson format error,please check.", e, true);
                throw new MyErrorException(-1201, CommonUtils.gsonConvertException);
            }
        }
        if (resultType == Long.class) {
            try {
                return (T) Long.valueOf(responseBody);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: NumberFormatException error,please check.", e, true);
                throw new MyErrorException(-1999, e);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: Gson format error,please check.", e, true);
                throw new MyErrorException(-1201, CommonUtils.gsonConvertException);
            }
        }
        if (resultType == Short.class) {
            try {
                return (T) Short.valueOf(responseBody);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: NumberFormatException error,please check.", e, true);
                throw new MyErrorException(-1999, e);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logException("IRequestCallback", "onError: Gson format error,please check.", e, true);
                throw new MyErrorException(-1201, CommonUtils.gsonConvertException);
            }
        }
        try {
            // Every other type is read by the shared Gson's TypeAdapter for resultType, from a
            // UTF-8 reader over the body's bytes. Gson's own settings therefore decide how lenient
            // the read is.
            TypeAdapter adapter = CommonUtils.getGson().getAdapter(TypeToken.get(resultType));
            ByteArrayInputStream bais = new ByteArrayInputStream(responseBody.getBytes("UTF-8"));
            InputStreamReader isr = new InputStreamReader(bais, "UTF-8");
            try {
                return (T) adapter.read(CommonUtils.getGson().newJsonReader(isr));
            } finally {
                // The finally block closes both streams whether reading succeeds or throws. A
                // close failure is only printed and does not change the outcome.
                try {
                    bais.close();
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (NumberFormatException e) {
            // Only a NumberFormatException that leaves the adapter unwrapped maps to -1999. Any
            // other failure, such as a Gson syntax error, becomes -1201 carrying the shared
            // CommonUtils.gsonConvertException, and the original exception is only logged.
            e.printStackTrace();
            LogUtil.logException("IRequestCallback", "onError: NumberFormatException error,please check.", e, true);
            throw new MyErrorException(-1999, e);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logException("IRequestCallback", "onError: Gson format error,please check.", e, true);
            throw new MyErrorException(-1201, CommonUtils.gsonConvertException);
        }
    }

    /**
     * parseResponse raises it with three codes: -1202 when no type was resolved, -1999 for a
     * NumberFormatException and -1201 for other failures. The constructor passes nothing to
     * Exception, so getMessage and getCause are null; read getCode and getThrowable instead.
     */
    public static final class MyErrorException extends Exception {

        private int mCode;
        private Throwable mThrowable;

        public MyErrorException(int mCode, Throwable mThrowable) {
            this.mCode = mCode;
            this.mThrowable = mThrowable;
        }

        public int getCode() {
            return mCode;
        }

        public Throwable getThrowable() {
            return mThrowable;
        }

        public void setCode(int mCode) {
            this.mCode = mCode;
        }

        public void setThrowable(Throwable mThrowable) {
            this.mThrowable = mThrowable;
        }
    }
}
