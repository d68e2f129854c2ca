/*
 * Adds a single pause operation to the mediation controller contract.
 */
package v4;

public interface PausableController extends MediationController {
    void pause();
}
