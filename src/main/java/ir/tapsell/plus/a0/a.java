/*
 * Base OkHttp callback that parses a response body with Gson into the subclass's success type R or
 * error type E and routes it to the matching abstract handler; transport failures and any
 * exception during handling go to the Throwable handler.
 */
package ir.tapsell.plus.a0;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class a<R, E> implements Callback {

    public Type a;
    public Type b;


    /**
     * Needs the immediate superclass to be a<R, E> with concrete arguments, as in new a<Foo,
     * Bar>() {}; otherwise the cast throws or Gson gets a type variable. Index 1 is E, index 0 is
     * R.
     */
    public a() {
        // Resolve the error and success model types from the subclass's type arguments
        this.a = ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[1];
        this.b = ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
    }


    public abstract void b(Call call, R response);


    public abstract void a(Call call, E errorResponse);


    public abstract void a(Call call, Throwable e);


    @Override
    final public void onFailure(Call call, IOException e) {
        a(call, e);
    }


    @Override
    public void onResponse(Call call, Response response) {

        try {
            ResponseBody body = response.body();
            // A missing body ends handling with no callback at all.
            if (body == null) {
                return;
            }
            // Only 2xx goes to b and 400 or above to the error handler; codes such as 304 reach no
            // handler.
            if (response.isSuccessful()) {
                R data = new Gson().fromJson(body.string(), b);
                b(call, data);
            } else if (response.code() >= 400) {
                E errorModel = new Gson().fromJson(body.string(), a);
                a(call, errorModel);
            }


        } catch (Throwable t) {
            // Exceptions thrown by the subclass handlers land here too, so a failing success
            // handler is also reported as a Throwable.
            t.printStackTrace();
            a(call, t);
        }
    }
}
