// Stand-in for the soyatec Windows Azure blob client library, which no registry serves; it hands on to com.azure:azure-storage-blob.
package org.soyatec.windowsazure.error;

/** The kinds of storage failure. */
public enum StorageErrorCode {
    None, ServiceInternalError, ServiceTimeout, ServiceIntegrityCheckFailed, TransportError, ServiceBadResponse,
    BatchOperationError, ResourceNotFound, AccountNotFound, ContainerNotFound, BlobNotFound, AuthenticationFailure,
    AccessDenied, ResourceAlreadyExists, ContainerAlreadyExists, BlobAlreadyExists, BadRequest, ConditionFailed,
    BadGateway, BadRange
}
