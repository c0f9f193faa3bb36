/*
 * Selects whether the animator's translation helpers move a view horizontally or vertically.
 */
package com.obbedex;

enum Axis
{
  X,  Y;
}
