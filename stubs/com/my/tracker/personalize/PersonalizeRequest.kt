// Stand-in for the MyTracker SDK's PersonalizeRequest (not served): only used as a type.
package com.my.tracker.personalize

open class PersonalizeRequest
