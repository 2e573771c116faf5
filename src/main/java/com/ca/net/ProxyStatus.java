package com.ca.net;

/**
 * Where a proxy setting came from, or that none is usable.
 */
public enum ProxyStatus {
    /**
     * The declaration order fixes ordinal() and the order of values(), so reordering changes both.
     */
    Customer, System, NoProxy, Unavailable
}
