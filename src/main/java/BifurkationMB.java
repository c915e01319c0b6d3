/*
 * Grows a random grid tree. Each frame one random node steps one cell, draws that segment and
 * usually spawns a branch node from its old spot.
 */
import java.util.Vector;

import processing.core.PApplet;

public class BifurkationMB extends PApplet 
{
	int maxLen = 32;
	int frame, black = color( 0 ), white = color( 255 );
	Vector nodes;
	/*------------------------------------------*/
	public void setup()
	{
		size( 768, 576 );
		background( 208 );
		strokeCap( PROJECT );
		frameRate( 25 );
		
		nodes = new Vector();
		nodes.add( new Node( width/2, height/2, black ) );
		
		frame = 1;
	}
	/*------------------------------------------*/
	public void draw()
	{
		// Weight equals the step length, so with square caps each segment fills a whole cell.
		strokeWeight( maxLen );
		
		frame++;
		int size = nodes.size();
		// pick a random node
		( ( Node ) nodes.get( parseInt( random( size ) ) ) ).grow();

		// Keeps the list near 1000 nodes, indexing with the size read before grow.
		if( size >= 1000 ) {
			nodes.removeElementAt( size - 2 );
		}			
	}
	/*------------------------------------------*/
	public static void main( String[] args )
	{
		PApplet.main( new String[] { "BifurkationMB" } );
	}
	/*------------------------------------------*/
	class Node 
	{
		float x, y;
		int colour;

		public void grow() 
		{  
			float oldx = x, oldy = y;
			float dx = maxLen, dy = maxLen;

			// step either vertically or horizontally
			dx = ( random( 2 ) >= 1 ) ? 0 : dx;
			// Exactly one of dx and dy is maxLen, so the step goes right or down.
			dy = ( dx == 0 ) ? dy : 0;

			x += dx; y += dy;
			
			if( x < 0 || y < 0 || x > width || y > height ) {
				nodes.removeElement(this);
				return;
			}
			
			// A random gray from 0 to 250; only the black root overrides it.
			stroke( color( random( 10 )*25 ) );
			if( colour == black ) {
				stroke( white );
			}
			
			line( oldx, oldy, x, y );

			float x2 = oldx-dx, y2 = oldy-dy;

			// A downward step (dx 0, dy 32) branches up to (oldx, oldy-32); a rightward step
			// branches left to (oldx-32, oldy).
			if( dx < dy || x2 > x || y2 > y ) {
				x2 = oldx + dx;
			}
			else {
				y2 = oldy + dy;
			}

			if( x2 < 0 || y2 < 0 || x2 > width || y2 > height ) {
				return;
			}

			nodes.add( new Node( x2, y2, white ) );
			stroke( color( random( 10 )*25 ) );
			if( colour == black ) {
				stroke( black );
			}
			line( oldx, oldy, x2, y2 );
		}

		Node( float x, float y, int colour ) 
		{
			this.x = x;
			this.y = y;
			this.colour = colour;
		}
	}
}
