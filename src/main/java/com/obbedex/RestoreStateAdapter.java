package com.obbedex;

/**
 * Compat-animator end hook that only restores list input.
 */
class RestoreStateAdapter
  extends com.b.a.c
{
  final ListDismissAnimator owner;
  
  RestoreStateAdapter(ListDismissAnimator animator)
  {
    this.owner = animator;
  }
  
  @Override
  public void a(com.b.a.a animation)
  {
    this.owner.restoreListState();
  }
}
