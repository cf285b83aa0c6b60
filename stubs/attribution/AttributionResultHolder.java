// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): an attribution result.
package attribution;

public class AttributionResultHolder {}
