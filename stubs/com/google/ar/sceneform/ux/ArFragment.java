// Stand-in for Sceneform's ArFragment: the AR fragment the layouts name (all of it is in BaseArFragment).
package com.google.ar.sceneform.ux;

public class ArFragment extends BaseArFragment {
}
