/*
 * Comparator that orders ServiceProvider objects in ascending displaySequence; providers with
 * equal sequences compare as equal.
 */
package com.norrino.consumer.submitpath;

import com.norrino.consumer.entity.ServiceProvider;

import java.util.Comparator;

public class ProDisplaySequenceComparator implements Comparator<ServiceProvider> {
    @Override
    public int compare(ServiceProvider lhs, ServiceProvider rhs) {
        // For example, sequences 3 and 5 give -1, so the provider with 3 sorts first.
        if ( lhs.getDisplaySequence() > rhs.getDisplaySequence() )
            return 1;
        else if ( lhs.getDisplaySequence() < rhs.getDisplaySequence() )
            return -1;
        else
            return 0;
    }
}
