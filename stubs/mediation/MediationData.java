// Stand-in for the myTarget SDK's internal mediation section (not served): only the type.
package mediation;

public class MediationData {
}
