package com.norrino.consumer.consumermanager.service;

/**
 * A specific error to be thrown when we try signing up for an account that already exists
 */
public class DuplicateAccountError extends RuntimeException{}
