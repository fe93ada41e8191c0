/*
 * Sends a byte command stream to a Star printer on a named port, running the print in
 * doInBackground while a non-cancelable spinner dialog is shown. The context passed in must
 * implement PrinterResponse, because onPostExecute reports the result to it with closeSession
 * true. getAvailablePrinters supplies Bluetooth port names to choose from, and createCommand
 * builds a stream from a title and a bitmap. printReceipt yields null on success or a failure
 * message.
 */
package uk.co.pelteza.mobile.documobile.network;

import android.content.Context;
import android.graphics.Bitmap;

import com.artifex.mupdfdemo.AsyncTask;
import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.stario.StarPrinterStatus;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

public class ReceiptHandler  extends AsyncTask<Void, Void, String> {
	private final Context mContext;
	private final byte[] receiptTemplate;
	private final CharSequence printerName;
	private final UICustomProgressDialog progressDialog;
	private final PrinterResponse printerResponse;
	
	public interface PrinterResponse {
		void printResponse(String message, boolean closeSession);
	}
	
	public ReceiptHandler(Context mContext, byte[] receiptTemplate, CharSequence printerName) {
		this.mContext = mContext;
		this.receiptTemplate = receiptTemplate;
		this.printerName = printerName;
		this.progressDialog = new UICustomProgressDialog(mContext);
		this.progressDialog.setProgressStyle(UICustomProgressDialog.STYLE_SPINNER);
		// The cast throws ClassCastException at construction if the context does not implement
		// PrinterResponse.
		this.printerResponse = (PrinterResponse) mContext;
	}
	
	public static CharSequence[] getAvailablePrinters() {
		// This stays null if the search throws, so callers get null rather than an empty array on
		// failure.
		CharSequence[] printersAvailable = null;
		
		try {
			List<PortInfo> btPortList = StarIOPort.searchPrinter("BT:");
			printersAvailable = new CharSequence[btPortList.size()];
			
			for (int i = 0; i < btPortList.size(); i++) {
				printersAvailable[i] = btPortList.get(i).getPortName();
			}
		} catch (StarIOPortException e) {
			e.printStackTrace();
		}
		
		return printersAvailable;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		progressDialog.setMessage(mContext.getString(R.string.msg_print_receipt_printing));
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	@Override
	protected String doInBackground(Void... voids) {
		return printReceipt(receiptTemplate, printerName);
	}
	
	@Override
	protected void onPostExecute(String message) {
		super.onPostExecute(message);
		
		progressDialog.dismiss();
		printerResponse.printResponse(message, true);
	}
	
	// Returns null on success, otherwise an error message
	public String printReceipt(byte[] receiptTemplate, CharSequence printerName) {
		String message;
		StarIOPort port = null;
		try {
			// If getPort throws, port stays null and the catch reports the printer-off string
			// instead of the exception text.
			port = StarIOPort.getPort(printerName.toString(), ";d127", 10000);
			
			StarPrinterStatus status = port.retreiveStatus();
			// The cover-open check comes before the paper check. An offline printer with neither
			// condition gets the generic offline message.
			if (status.offline) {
				if (status.coverOpen) {
					throw new StarIOPortException("Printer Cover is open");
				} else if (status.receiptPaperEmpty) {
					throw new StarIOPortException("Paper not present within Printer");
				}
				throw new StarIOPortException("Printer is Offline");
			}
			
			// The checked block brackets the write, so the status read at its end reflects the
			// print, for example a cutter error raised afterwards.
			StarPrinterStatus status3 = port.beginCheckedBlock();
			if (status3.offline) {
				throw new StarIOPortException("Printer is Offline");
			}
			
			port.writePort(receiptTemplate, 0, receiptTemplate.length);
			status3 = port.endCheckedBlock();
			if (status3.cutterError) {
				throw new StarIOPortException("Cutter error has occurred");
			}
			
			message = null;
		} catch (StarIOPortException e) {
			e.printStackTrace();
			// A non-null port means the failure came from a status check or a write, so its own
			// message is returned.
			if (port != null) {
				message = e.getMessage();
			} else {
				message = mContext.getString(R.string.msg_printer_off);
			}
		} finally {
			// The finally block also runs on success, so a failed release replaces a null success
			// result with an error message.
			if (port != null) {
				try {
					StarIOPort.releasePort(port);
				} catch (StarIOPortException e) {
					e.printStackTrace();
					message = mContext.getResources().getString(R.string.lbl_print_receipt_error);
				} catch (Exception e) {
					e.printStackTrace();
					message = e.getMessage();
				}
			}
		}
		return message;
	}
	
	
	public byte[] createCommand(StarIoExt.Emulation emulation, Bitmap bitmap, String title) {
		ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
		
		builder.beginDocument();
		
		// getBytes uses the platform default charset to encode the title.
		builder.append(title.getBytes());
		
		builder.appendBitmap(bitmap, false);
		
		builder.endDocument();
		
		return builder.getCommands();
	}
}
