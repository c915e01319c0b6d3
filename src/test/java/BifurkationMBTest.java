/*
 * Runs the BifurkationMB sketch for eight frames, then freezes it with noLoop and checks its
 * window size, its grey background, that nodes sit inside the window on a 32-pixel grid centred at
 * (384, 288), a cap of 1000 nodes, and how nodes at the window edges grow.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import processing.core.PApplet;

public class BifurkationMBTest
{
	BifurkationMB s = new BifurkationMB();
	/*------------------------------------------*/
	@Before
	public void start() throws Exception
	{
		PApplet.runSketch( new String[] { "BifurkationMB" }, s );
		while( s.frameCount < 8 ) Thread.sleep( 10 );
		s.noLoop();
		// Lets any frame already being drawn finish before the tests read nodes or pixels.
		Thread.sleep( 200 );
	}
	/*------------------------------------------*/
	@Test
	public void startsGreyAtItsSize()
	{
		assertEquals( 768, s.width );
		assertEquals( 576, s.height );
		assertEquals( s.color( 208 ), s.get( 0, 0 ) );
	}
	/*------------------------------------------*/
	@Test
	public void growsOnTheGridInsideTheWindow()
	{
		assertTrue( s.nodes.size() > 1 );
		for( Object o : s.nodes ) {
			BifurkationMB.Node n = ( BifurkationMB.Node ) o;
			assertTrue( n.x >= 0 && n.y >= 0 && n.x <= 768 && n.y <= 576 );
			// With a delta of 0, each node must lie a whole number of 32-pixel steps from the
			// centre.
			assertEquals( 0, ( n.x - 384 ) % 32, 0 );
			assertEquals( 0, ( n.y - 288 ) % 32, 0 );
		}
		s.loadPixels();
		int grey = s.color( 208 );
		boolean drawn = false;
		for( int p : s.pixels ) drawn |= p != grey;
		assertTrue( drawn );
	}
	/*------------------------------------------*/
	@Test
	public void capsAt1000Nodes()
	{
		while( s.nodes.size() < 1000 ) s.nodes.add( s.new Node( 384, 288, s.white ) );
		s.draw();
		assertEquals( 1000, s.nodes.size() );
	}
	/*------------------------------------------*/
	@Test
	public void dropsStepsAndForksOutsideTheWindow()
	{
		BifurkationMB.Node corner = s.new Node( 768, 576, s.white ), origin = s.new Node( 0, 0, s.white );
		s.nodes.add( corner );
		s.nodes.add( origin );
		int size = s.nodes.size();
		corner.grow();
		assertFalse( s.nodes.contains( corner ) );
		origin.grow();
		// A sum of 32 means the origin moved one 32-pixel step along one axis and stayed inside
		// the window.
		assertEquals( 32, origin.x + origin.y, 0 );
		// The count falls by exactly one, the removed corner, so the origin's growth adds no node.
		assertEquals( size - 1, s.nodes.size() );
	}
}
