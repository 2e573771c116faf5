// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.error;

import com.azure.core.exception.HttpResponseException;
import com.azure.storage.blob.models.BlobErrorCode;
import com.azure.storage.blob.models.BlobStorageException;

import org.apache.http.impl.EnglishReasonPhraseCatalog;

/** A failed storage request: its HTTP status (0 when none came back), its error code and a message. */
public class StorageException extends RuntimeException {
    private final int statusCode;
    private final StorageErrorCode errorCode;

    public StorageException(int statusCode, StorageErrorCode errorCode, String message, Throwable cause) {
        super(message == null ? String.valueOf(errorCode) : message, cause);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public StorageErrorCode getErrorCode() {
        return errorCode;
    }

    /** Turns a failure of the blob SDK into a StorageException. */
    public static StorageException from(RuntimeException e) {
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof StorageException) {
                return (StorageException) cause;
            }
        }
        if (!(e instanceof HttpResponseException)) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            return new StorageException(0, StorageErrorCode.TransportError, String.valueOf(cause), cause);
        }
        int status = ((HttpResponseException) e).getResponse().getStatusCode();
        BlobErrorCode code = e instanceof BlobStorageException ? ((BlobStorageException) e).getErrorCode() : null;
        return of(status, code == null ? "" : code.toString(), e.getMessage(), e);
    }

    /** A failed response: its status and the service's error code name (empty when none). */
    public static StorageException of(int status, String code, String message, Throwable cause) {
        StorageErrorCode errorCode;
        if ("ContainerNotFound".equals(code)) {
            errorCode = StorageErrorCode.ContainerNotFound;
        } else if ("BlobNotFound".equals(code)) {
            errorCode = StorageErrorCode.BlobNotFound;
        } else if ("ContainerAlreadyExists".equals(code)) {
            errorCode = StorageErrorCode.ContainerAlreadyExists;
        } else if ("BlobAlreadyExists".equals(code)) {
            errorCode = StorageErrorCode.BlobAlreadyExists;
        } else if ("AuthenticationFailed".equals(code) || status == 401 || status == 407) {
            errorCode = StorageErrorCode.AuthenticationFailure;
        } else if ("InvalidPageRange".equals(code) || status == 416) {
            errorCode = StorageErrorCode.BadRange;
        } else if (status == 404) {
            errorCode = StorageErrorCode.ResourceNotFound;
        } else if (status == 403) {
            errorCode = StorageErrorCode.AccessDenied;
        } else if (status == 409) {
            errorCode = StorageErrorCode.ResourceAlreadyExists;
        } else if (status == 412) {
            errorCode = StorageErrorCode.ConditionFailed;
        } else if (status == 400) {
            errorCode = StorageErrorCode.BadRequest;
        } else if (status == 502) {
            errorCode = StorageErrorCode.BadGateway;
        } else if (status == 503 || status == 504) {
            errorCode = StorageErrorCode.ServiceTimeout;
        } else if (status >= 500) {
            errorCode = StorageErrorCode.ServiceInternalError;
        } else {
            errorCode = StorageErrorCode.ServiceBadResponse;
        }
        String reason = EnglishReasonPhraseCatalog.INSTANCE.getReason(status, null);
        return new StorageException(status, errorCode, reason + ": " + message, cause);
    }
}
