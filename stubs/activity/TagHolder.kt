// Stand-in for the object that myTarget's media code keeps on a view under tag id 2131363188 (SDK internal, not
// served): the app only stores it, so no members are called.
package activity

class TagHolder
