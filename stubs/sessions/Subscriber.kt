// Stand-in for Firebase Sessions' SessionSubscriber (firebase-sessions not served): no members are called.
package sessions

interface Subscriber
