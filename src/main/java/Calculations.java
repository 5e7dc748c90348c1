public class Calculations {

	private float P,I,dUpercent; // мощность тока потеря напряжения_в процентах
	private float ro = 1; // удельное сопротивление
	private float roM = 0.0175f; // удельное сопротивление меди
	private float roA = 0.028f; // удельное сопротивление алюминия
	public static int shift = 0 ; // сдвиг в под массиве с сечениями меди и алюминия
	private float zapas = 0; // значение запаса по току
	// сечения меди
	private float SechM [] = {0.5f, 0.75f, 1, 1.5f, 2.5f, 4, 6, 10, 16, 25, 35, 50, 70, 95, 120, 150, 185, 240, 300, 400};
	// коэфициенты тока для сечений меди
	// для проводов и кабелей на напряжение до 100в
	private int I1PMO []= {11, 15, 17, 23, 30, 41, 50, 80, 100, 140, 170, 215, 270, 330, 385, 440, 510, 605, 695, 830};
	private int I2PMO []= {0, 0, 16, 19, 27, 38, 46, 70, 85, 115, 135, 185, 225, 275, 315, 360, 0, 0, 0, 0};
	private int I3PMO []= {0, 0, 15, 17, 25, 35, 42, 60, 80, 100, 125, 170, 210, 255, 290, 330, 0, 0, 0, 0};
	private int I4PMO []= {0, 0, 14, 16, 25, 30, 40, 50, 75, 90, 115, 150, 185, 225, 260, 0, 0, 0, 0, 0};
	// двух одножильных проводов с резиновой или ПВХ изоляцией
	private int I1DPMO []= {0, 0, 15, 18, 25, 32, 40, 55, 80, 100, 125, 160, 195, 245, 295, 0, 0, 0, 0, 0};
	// трех одножильных проводов с резиновой или ПВХ изоляцией
	private int I1TPMO [] ={0, 0, 14, 15, 21, 27, 34, 50, 70, 85, 100, 135, 175, 215, 250, 0, 0, 0, 0, 0};
	// одножильных кабелей с одной медной токоведушей жилой с резиновой или ПВХ изоляцией
	private int I1KMV []= {0, 0, 0, 23, 30, 41, 50, 80, 100, 140, 170, 215, 270, 325, 385, 440, 510, 605, 0, 0};
	// трех одножильных кабелей с резиновой или ПВХ изоляцией
	private int I2KMV []= {0, 0, 0, 19, 27, 38, 50, 70, 90, 115, 140, 175, 215, 260, 300, 350, 405, 0, 0, 0};
	// одножильных кабелей с бумажной и вязкопропитной изоляцией
	private int I3KMV []= {0, 0, 0, 19, 25, 35, 42, 55, 75, 95, 120, 145, 180, 220, 260, 305, 350, 0, 0, 0};
	// многожильных кабелей в свинцовой или алюминиевой оболочке
	private int I2KMZ [] = {0, 0, 0, 33, 44, 55, 70, 105, 135, 175, 210, 265, 320, 385, 445, 505, 570, 0, 0, 0};
	// трех одножильных кабелей в свинцовой или алюминеевой оболочке
	private int [] I3KMZ = {0, 0, 0, 27, 38, 49, 60, 90, 115, 150, 180, 225, 275, 330, 385, 435, 500, 0, 0, 0};
	
	// сечения алюминия
	private float SechA [] = {2f, 2.5f, 3, 4, 5, 6, 8, 10, 16, 25, 35, 50, 70, 95, 120, 150, 185, 240, 300, 400};
	// ниже таблица допустимых токов для 4 способов прокладки согласно технической литературе
	// для проводов и кабелей на напряжение до 100в
	// провод в воздухе
	private int I1PAO [] = {21, 24, 27, 32, 36, 39, 46, 60, 75, 105, 130, 165, 210, 255, 295, 340, 390, 465, 535, 645};
	// провод в трубках
	private int I2PAO []= {19, 20, 24, 28, 32, 36, 43, 50, 60, 85, 100, 140, 175, 215, 245, 275, 0, 0, 0, 0};
	// двух и трехжильные кабели а так же одножильные в электропроводках
	private int I3PAO []= {18, 19, 22, 28, 30, 32, 40, 47, 60, 80, 95, 130, 165, 200, 220, 255, 0, 0, 0, 0};
	// провода в деревянном коробе
	private int I4PAO []= {15, 19, 21, 23, 27, 30, 37, 39, 55, 70, 85, 120, 140, 175, 200, 0, 0, 0, 0, 0};
	// двух одножильный открытых проводов с резиновой или ПВХ изоляцией
	private int I1DPAO [] = {17, 19, 22, 25, 28, 31, 38, 42, 60, 75, 95, 125, 150, 190, 230, 0, 0, 0, 0, 0};
	// трех одножильный открытых проводов с резиновой или ПВХ изоляцией
	private int I1TPAO []= {14, 16, 18, 21, 24, 26, 32, 38, 55, 65, 75, 105, 135, 165, 190, 0, 0, 0, 0, 0};
	// одножильных кабелей с одной алюминиевой токоведушей жилой с резиновой или ПВХ изоляцией
	private int I1KAV []= {0, 23, 0, 31, 0, 38, 0, 60, 75, 105, 130, 165, 210, 250, 295, 340, 390, 465, 0, 0};
	// трех одножильных кабелей с резиновой или ПВХ изоляцией или многожильных кабелей с резиновой
	// и ПВХ изоляцией в поливинилхлоридной оболочке
	private int I2KAV []= {0, 21, 0, 29, 0, 38, 0, 55, 70, 90, 105, 135, 165, 200, 230, 270, 310, 0, 0, 0};
	// одножильных кабелей с бумажной и вязкопропитной изоляцией
	private int I3KAV []= {0, 19, 0, 27, 0, 32, 0, 42, 60, 75, 90, 110, 140, 170, 200, 235, 270, 0, 0, 0};
	// многожильных кабелей в свинцовой или алюминиевой оболочке
	private int I2KAZ []= {0, 34, 0, 42, 0, 55, 0, 80, 105, 135, 160, 205, 245, 295, 340, 390, 440, 0, 0, 0};
	// трех одножильных кабелей в свинцовой или алюминеевой оболочке
	private int I3KAZ [] ={0, 29, 0, 38, 0, 46, 0, 70, 90, 115, 140, 175, 210, 255, 295, 335, 385, 0, 0, 0};
	
	// истчисление мощности для однофазной цепи односторонняя схема
	public String Power2(float tok, float f, float kpd, int U) {
		 // Watts from U, current, f and efficiency, returned in kW: 220 V, 10 A, 0.9 and 1 give
		 // "1.98".
		 P = U*tok*f*kpd;
		 
		return FormatFloat(P/1000); 
	}
	public String Tok2(float P, float f, float kpd, int U) {
		 // P arrives in kW, hence the 1000. Zero U, f or kpd gives an infinite or NaN result.
		 I = 1000*P/(U*f*kpd);
		return FormatFloat(I); 
	}
	// расчет мощности для трехфазной цепи двухсторонняя схема включения
	public String Power3(float tok, float f, float kpd, int U) {
		 // The three-phase form adds the factor √3: 380 V, 10 A, 0.9 and 1 give "5.923".
		 P = (float) Math.sqrt(3)*U*tok*f*kpd;
		return FormatFloat(P/1000); 
	}
	public String Tok3(float P, float f, float kpd, int U) {
		 I = 1000*P/(float) (Math.sqrt(3)*(U*f*kpd));
		return FormatFloat(I); 
	}
    // вызывается функция рассчета сечения
	public float Sechenie(float tok , int gde, boolean type) {
		float s = 0; // выводимое значение сечения
		 switch(gde) { // gde - в какой таблице искать
		 case 0: 
			 if (type) // true медь
		     s = SelectS(tok, I1PMO, true);  
			 else     // false алюминий 
			 s = SelectS(tok, I1PAO, false); break;
		 case 1:
			 if(type) 
			 s = SelectS(tok, I2PMO, true);
			 else
			 s = SelectS(tok, I2PAO, false); 
			 break;
		 case 2:
			 if(type)
			 s = SelectS(tok,  I3PMO, true);
			 else
			 s = SelectS(tok,  I3PAO, false) ; break;
		 case 3:
			 if(type)
			 s = SelectS(tok, I4PMO, true);
			 else
			 s = SelectS(tok, I4PAO, false);
			 break;
		 case 4:
			 if(type) 
			 s = SelectS(tok, I1DPMO, true);
			 else
			 s = SelectS(tok, I1DPAO, false);
			 break;
		 case 5: 
			 if(type)
			 s = SelectS(tok, I1TPMO, true);
			 else
			 s = SelectS(tok, I1TPAO, false);
			 break;
		 case 6:
			 if(type) 
			 s = SelectS(tok, I1KMV, true);
			 else 
			 s = SelectS(tok, I1KAV, false);
			 break;
		 case 7:
			 if(type) 
			 s = SelectS(tok, I2KMV, true);
			 else
			 s = SelectS(tok, I2KAV, false);
			 break;
		 case 8: 
			 if(type)
			 s = SelectS(tok, I3KMV, true);
			 else
			 s = SelectS(tok, I3KAV, false);
			 break;
		 case 9: 
			 if(type)
			 s = SelectS(tok, I2KMZ, true);
			 else 
			 s = SelectS(tok, I2KAZ, false);
			 break;
		 case 10: 
			 if(type)
			 s = SelectS(tok, I3KMZ, true);
			 else
			 s = SelectS(tok, I3KAZ, false);
			 break;
		 }
		
		return s;
	}
	// применяется для трех пазного расчета
	public float Percent3(float P, int L, boolean copper, int U, float S) { 
	// Sets the shared ro field from copper on each call, so no earlier call carries over.
	if (copper)
		ro = roM;
	else
		ro = roA;
	
	// Percent voltage drop with P in kW. For 5 kW, 100 m of copper, 380 V and 10 mm² this gives
	// about 0.61. U*U is int arithmetic and overflows above 46340.
	dUpercent = P*1000*L*ro*100/(U*U*S);
	return dUpercent;
	}
	// применяется для двух пазного расчета
	public float Percent2(float P, int L, boolean copper, int U, float S) {
		if (copper)
			ro = roM;
		else
			ro = roA;
			
	// Same as the three-phase drop but with the factor 2.
	dUpercent = 2*P*1000*L*ro*100/(U*U*S);
	return dUpercent;
	}
	
	// выбор сечения
	private float SelectS(float tok,int[] Tok, boolean flag){
		float s = 0;
		// перебор таблицы токов строк
		for(int i = 0 ; i < Tok.length; i++) {
			// проверка на условие выбора сечения ищет первое отпимальное по току
			if(Tok[i]>=tok)
			{
				// запись выбраного сечения в переменную
				if(flag) { 
				// The table index is moved by the static shift, so a non-zero shift picks a section that
				// many rows beyond the matched current. i+shift must stay below 20.
				s = SechM[i+shift];
				// Reserve in percent, e.g. entry 30 for tok 25 gives 20. A tok of 0 makes this
				// infinite or NaN.
				zapas = (Tok[i]-tok)*100/tok; // расчет запаса
				}
				else {
					s = SechA[i+shift];
					zapas = (Tok[i]-tok)*100/tok;
				}
				// shift is static, so this step carries into every later call on any instance.
				shift ++;
				break;
				
			}
		}
		
		return s;
	}
	
	// вывод запаса
	public float  GetZapas() {
		return zapas;
	}
	
	// форматирование выводимых значений
	public String FormatFloat(float f) {
		String dec = ""; // дицилы
		String drob = ""; // дроби
		int x = 0; // проверка для обрабатывания дроби
		String s = String.valueOf(f); // передача флоат числа как строки
		char d []= s.toCharArray(); // разборка строки на символы
		for(int i = 0; i < d.length;i++) {
			 // проверка той или иной части числа не обработана,
			if(d[i] == '.')x = 1; 
			// если только дицилы то заполняет дицилы
			// если дицилы уже обработаны то начинает заполнять дроби
			if(x==0) {
			dec = dec + d[i];			
			}
			else { // иначе заполняет дроби
				// x is 1 at the dot, and each appended character adds one, so this stops after the
				// dot and three digits.
				if (x==5)break; // после точки и трех знаков дробной части обрывает обработку
				drob = drob + d[i];
				x++;			
			}
		}
		return dec+drob;
	}	
}
