package uk.co.pelteza.mobile.documobile.utils;

/**
 * Final and empty: it declares no fields or methods.
 */
public final class Shared$$ExternalSyntheticBackport0 {
}
