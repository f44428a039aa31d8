package app.ads.net;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;
import com.ralrarel.server.ctshost.utils.ServerAddress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs a protobuf-nano message and parses the response body as the given message class. The call
 * blocks, so callers run it off the main thread.
 */
public final class NetworkClient {
    private static final MediaType PROTOBUF = MediaType.get("application/x-protobuf");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * A non-2xx status, an I/O error or an unparsable body gives a failed result with its message.
     */
    public static NetworkResult post(Context context, String url, MessageNano request,
                                     Class<? extends MessageNano> responseClass) {
        Request httpRequest = new Request.Builder()
                .url(ServerAddress.of(url))
                .post(RequestBody.create(MessageNano.toByteArray(request), PROTOBUF))
                .build();
        try (Response response = CLIENT.newCall(httpRequest).execute()) {
            if (!response.isSuccessful()) {
                return new NetworkResult(null, "HTTP " + response.code());
            }
            MessageNano message = responseClass.getDeclaredConstructor().newInstance();
            return new NetworkResult(MessageNano.mergeFrom(message, response.body().bytes()), null);
        } catch (IOException | ReflectiveOperationException e) {
            return new NetworkResult(null, String.valueOf(e.getMessage()));
        }
    }

    public static final class NetworkResult {
        private final MessageNano response;
        private final String message;

        NetworkResult(MessageNano response, String message) {
            this.response = response;
            this.message = message;
        }

        public boolean isSuccess() {
            return response != null;
        }

        public MessageNano getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }
    }
}
