package androidx.core.app;

/**
 * A JobIntentService that survives the SecurityException the job scheduler can throw when a work
 * item is taken after its job has already been stopped: the service then simply finishes. It lives
 * in this package because dequeueWork is package-private.
 */
public abstract class SafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException ignored) {
            return null;
        }
    }
}
