/*
 * Supplies Spring with an OkHttpClient.Builder whose interceptor checks each response status and
 * throws a typed exception for 400, 401, 403, 404 and 500, passing the response body text as the
 * message; any other status reaches the caller unchanged. Returning the builder rather than a
 * built client leaves consumers free to add settings before building.
 */
package br.com.fenrevio.santanderpix.configurations;

import br.com.fenrevio.santanderpix.exceptions.BadRequestException;
import br.com.fenrevio.santanderpix.exceptions.ForbiddenException;
import br.com.fenrevio.santanderpix.exceptions.InternalServerErrorException;
import br.com.fenrevio.santanderpix.exceptions.NotFoundException;
import br.com.fenrevio.santanderpix.exceptions.UnauthorizedException;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpStatus;

@Configuration
public class AppConfiguration {

    /**
     * Reads the whole body into a string, which consumes it; returns null when the response has no
     * body, so the exception message can be null.
     */
    private String getJSON(Response response) throws IOException {

        ResponseBody responseBody = response.body();
        return (responseBody != null) ? responseBody.string() : null;
    }

    @Bean
    public OkHttpClient.Builder okHttpClientBuilder() {

        // Turns error HTTP status codes into exceptions carrying the response body
        return new OkHttpClient.Builder().addInterceptor(chain -> {

            Request request = chain.request();
            // The request is sent first so the real status can be inspected; throwing below means
            // callers never receive the Response for those codes.
            Response response = chain.proceed(request);

            if (response.code() == HttpStatus.BAD_REQUEST.value()) {
                throw new BadRequestException(getJSON(response));
            }

            if (response.code() == HttpStatus.FORBIDDEN.value()) {
                throw new ForbiddenException(getJSON(response));
            }

            if (response.code() == HttpStatus.NOT_FOUND.value()) {
                throw new NotFoundException(getJSON(response));
            }

            if (response.code() == HttpStatus.INTERNAL_SERVER_ERROR.value()) {
                throw new InternalServerErrorException(getJSON(response));
            }

            if (response.code() == HttpStatus.UNAUTHORIZED.value()) {
                throw new UnauthorizedException(getJSON(response));
            }

            return response;
        });
    }
}
