package com.obbedex;

/**
 * Compat-animator end hook that finishes a move animation.
 */
class FinishAnimationAdapter
  extends com.b.a.c
{
  final ListDismissAnimator owner;
  
  FinishAnimationAdapter(ListDismissAnimator animator)
  {
    this.owner = animator;
  }
  
  @Override
  public void a(com.b.a.a animation)
  {
    this.owner.finishAnimations();
  }
}
